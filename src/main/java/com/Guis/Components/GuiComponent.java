package com.Guis.Components;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A part of a GuiWithComponents screen that draws itself and may answer taps.
 */
public abstract class GuiComponent {

    public abstract void draw(Canvas canvas);

    /**
     * Returns true when the event was for this component.
     */
    public boolean onTouch(MotionEvent event) {
        return false;
    }
}
