package com.Guis.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.General.Command;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

/**
 * A rounded button with an optional text; a tap (down and up inside it) runs its Command.
 */
public class GuiButton extends GuiComponent {
    private RectF rect;
    private String text;
    private Command command;
    private boolean chosen;
    private boolean enabled;
    private int radius;
    private ImagesAndColorsGeneral imagesAndColorsGeneral;
    private boolean pressed;

    /**
     * @param chosen  drawn in the pressed colour all the time (a chosen option)
     * @param enabled taps run the command
     * @param radius  the corners' radius in pixels
     */
    public GuiButton(RectF rect, String text, Command command, boolean chosen, boolean enabled, int radius,
                     ImagesAndColorsGeneral imagesAndColorsGeneral) {
        this.rect = rect;
        this.text = text;
        this.command = command;
        this.chosen = chosen;
        this.enabled = enabled;
        this.radius = radius;
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(pressed || chosen ? imagesAndColorsGeneral.getButtonPressedColor()
                : imagesAndColorsGeneral.getButtonColor());
        canvas.drawRoundRect(rect, radius, radius, paint);
        GuiText.drawText(canvas, text, rect.left, rect.top, rect.right, rect.bottom,
                imagesAndColorsGeneral.getTextPaint(rect.height() * 0.6f));
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        boolean in = enabled && rect.contains(event.getX(), event.getY());
        boolean wasPressed = pressed;
        pressed = in && (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE && wasPressed);
        if (in && wasPressed && event.getAction() == MotionEvent.ACTION_UP)
            command.function();
        return in;
    }
}
