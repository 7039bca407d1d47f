package com.General;

import android.view.View;

/**
 * One screen of the app: a view that the MainActivity shows, with the screen that Back returns to.
 */
public abstract class AndroidGui extends View {
    protected MainActivity mainActivity;
    private AndroidGui ancestor;

    public AndroidGui(MainActivity mainActivity, AndroidGui ancestor) {
        super(mainActivity);
        this.mainActivity = mainActivity;
        this.ancestor = ancestor;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * The screen that Back returns to; null on the first screen.
     */
    public AndroidGui getAncestor() {
        return ancestor;
    }

    /**
     * Called when this screen is shown (and when the activity resumes with it).
     */
    public void onShow() {
    }

    /**
     * Called when this screen is left for another one or the activity pauses.
     */
    public void onLeave() {
    }

    /**
     * Back was pressed on this screen. Returns true when the screen handled it itself; otherwise
     * the activity goes to the ancestor, or finishes on the first screen.
     */
    public boolean onBack() {
        return false;
    }
}
