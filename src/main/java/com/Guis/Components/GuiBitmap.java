package com.Guis.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A bitmap drawn with its top left corner at (x, y).
 */
public class GuiBitmap extends GuiComponent {
    private Bitmap bitmap;
    private int x;
    private int y;

    public GuiBitmap(Bitmap bitmap, int x, int y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
