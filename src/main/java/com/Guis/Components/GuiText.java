package com.Guis.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

/**
 * A line of text centred in its rectangle, as big as the rectangle allows.
 */
public class GuiText extends GuiComponent {
    private Rect rect;
    private String text;
    private ImagesAndColorsGeneral imagesAndColorsGeneral;

    public GuiText(Rect rect, String text, ImagesAndColorsGeneral imagesAndColorsGeneral) {
        this.rect = rect;
        this.text = text;
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;
    }

    @Override
    public void draw(Canvas canvas) {
        drawText(canvas, text, rect.left, rect.top, rect.right, rect.bottom,
                imagesAndColorsGeneral.getTextPaint(rect.height() * 0.8f));
    }

    /**
     * Draws text centred in the given box, shrunk to fit its width; the paint (copied, not
     * changed) gives the largest size.
     */
    public static void drawText(Canvas canvas, String text, float left, float top, float right, float bottom, Paint paint) {
        if (text.isEmpty())
            return;
        paint = new Paint(paint);
        float w = paint.measureText(text);
        if (w > (right - left) * 0.95f)
            paint.setTextSize(paint.getTextSize() * (right - left) * 0.95f / w);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, (left + right) / 2, (top + bottom) / 2 - (fm.ascent + fm.descent) / 2, paint);
    }
}
