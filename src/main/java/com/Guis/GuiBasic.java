package com.Guis;

import android.app.ActionBar;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.miridex.android.MotB.R;

/**
 * What the screens share outside their views: the action bar.
 */
public class GuiBasic {

    /**
     * Shows the app's name as the action bar title.
     */
    public static void fixActionBar(GameConfig config, MainActivity mainActivity, AndroidGui ancestor) {
        ActionBar bar = mainActivity.getActionBar();
        if (bar != null)
            bar.setTitle(R.string.app_name);
    }
}
