package com.Guis;

import android.content.Intent;
import android.net.Uri;

import com.General.Command;
import com.General.MainActivity;

/**
 * Opens the app's page in the store, where the player can rate it.
 */
public class RankMeCommand implements Command {
    private MainActivity mainActivity;

    public RankMeCommand(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void function() {
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + mainActivity.getPackageName())));
    }
}
