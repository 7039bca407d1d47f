package com.Printer.Help;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.Printer.MainPanelPrinter;

/**
 * A piece of a player; type 1 (a king, or a piece with the larger set of moves) gets a ring.
 */
public class HelpItemSold extends HelpItem {
    private int type;

    public HelpItemSold(int player, int type) {
        super(player);
        this.type = type;
    }

    @Override
    public void draw(Canvas canvas, MainPanelPrinter panel, int x, int y, int color, float size) {
        float cx = panel.locX(x, y), cy = panel.locY(x, y);
        float r = size * 0.4f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy, r, paint);
        if (type == 1) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r / 2, paint);
        }
    }
}
