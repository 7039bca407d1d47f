package com.Guis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.General.MainActivity;
import com.Guis.Components.GuiText;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

/**
 * The two config buttons of the first screen: the left one turns the sound on and off, the right
 * one the animations. Each shows its word in the on or the off colour; a tap toggles it in
 * GameConfig.
 */
public class GuiConfigButtonPrinter {
    private ImagesAndColorsGeneral imagesAndColorsGeneral;
    private GameConfig config;
    private RectF left;
    private RectF right;

    public GuiConfigButtonPrinter(ImagesAndColorsGeneral imagesAndColorsGeneral, GameConfig config,
                                  RectF left, RectF right, MainActivity mainActivity) {
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;
        this.config = config;
        this.left = left;
        this.right = right;
    }

    public void print(Canvas canvas) {
        printButton(canvas, left, "Sound", config.isSoundOn());
        printButton(canvas, right, "Anim", config.isAnimationOn());
    }

    private void printButton(Canvas canvas, RectF rect, String word, boolean on) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(on ? imagesAndColorsGeneral.getOnColor() : imagesAndColorsGeneral.getOffColor());
        float r = rect.width() / 5;
        canvas.drawRoundRect(rect, r, r, paint);
        GuiText.drawText(canvas, word, rect.left, rect.top, rect.right, rect.bottom,
                imagesAndColorsGeneral.getTextPaint(rect.height() / 3));
    }

    /**
     * A tap (the finger lifted) on a button toggles its setting. Returns true when it did.
     */
    public boolean onTouch(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP)
            return false;
        if (left.contains(event.getX(), event.getY()))
            config.setSoundOn(!config.isSoundOn());
        else if (right.contains(event.getX(), event.getY()))
            config.setAnimationOn(!config.isAnimationOn());
        else
            return false;
        return true;
    }
}
