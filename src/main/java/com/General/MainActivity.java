package com.General;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that shows one AndroidGui screen at a time, starting with getFirstAndroidGui.
 */
public abstract class MainActivity extends Activity {
    private AndroidGui currentGui;

    public abstract AndroidGui getFirstAndroidGui(MainActivity mainActivity);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onShow follows in onResume.
        currentGui = getFirstAndroidGui(this);
        setContentView(currentGui);
    }

    /**
     * Leaves the current screen and shows the given one.
     */
    public void changeAndroidGui(AndroidGui gui) {
        if (currentGui != null)
            currentGui.onLeave();
        currentGui = gui;
        setContentView(gui);
        gui.onShow();
    }

    public AndroidGui getCurrentGui() {
        return currentGui;
    }

    @Override
    public void onBackPressed() {
        if (currentGui.onBack())
            return;
        if (currentGui.getAncestor() == null)
            finish();
        else
            changeAndroidGui(currentGui.getAncestor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentGui.onShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentGui.onLeave();
    }
}
