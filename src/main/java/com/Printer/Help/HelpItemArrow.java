package com.Printer.Help;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.Printer.MainPanelPrinter;

/**
 * An arrow from its square to another square, chosen by a code: on square boards 24 (-1,+1),
 * 25 (-1,-1), 26 (+1,+1), 27 (+1,-1) and 28-31 the same two squares long; on BoardTypeHexagon2
 * 32 (0,-2), 33 (0,+2), 34 (-1,-1), 35 (+1,-1), 36 (-1,+1), 37 (+1,+1); on BoardTypeHexagon1
 * 4 (0,-1), 5 (1,0), 6 (1,1), 7 (0,1), 8 (-1,0), 9 (-1,-1).
 */
public class HelpItemArrow extends HelpItem {
    /**
     * The (dx, dy) of code c at index c - 4; null for the codes not in use.
     */
    private static final int[][] steps = {
            {0, -1}, {1, 0}, {1, 1}, {0, 1}, {-1, 0}, {-1, -1},
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            {-1, 1}, {-1, -1}, {1, 1}, {1, -1}, {-2, 2}, {-2, -2}, {2, 2}, {2, -2},
            {0, -2}, {0, 2}, {-1, -1}, {1, -1}, {-1, 1}, {1, 1}};
    private int code;

    public HelpItemArrow(int player, int code) {
        super(player);
        this.code = code;
    }

    /**
     * From (x, y) to the square the code points to, the head at the far end.
     */
    @Override
    public void draw(Canvas canvas, MainPanelPrinter panel, int x, int y, int color, float size) {
        int[] step = steps[code - 4];
        float x1 = panel.locX(x, y), y1 = panel.locY(x, y);
        float x2 = panel.locX(x + step[0], y + step[1]), y2 = panel.locY(x + step[0], y + step[1]);
        double len = Math.hypot(x2 - x1, y2 - y1);
        float ux = (float) ((x2 - x1) / len), uy = (float) ((y2 - y1) / len);
        // Both ends stop short of the centres, so marks and pieces there stay visible.
        x1 += ux * size * 0.35f;
        y1 += uy * size * 0.35f;
        x2 -= ux * size * 0.05f;
        y2 -= uy * size * 0.05f;
        float head = size * 0.25f;
        float baseX = x2 - ux * head, baseY = y2 - uy * head;
        Path path = new Path();
        path.moveTo(x2, y2);
        path.lineTo(baseX - uy * head / 2, baseY + ux * head / 2);
        path.lineTo(baseX + uy * head / 2, baseY - ux * head / 2);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A dark outline first, so the arrow shows on any square colour.
        for (int i = 0; i < 2; i++) {
            paint.setColor(i == 0 ? Color.BLACK : color);
            paint.setStrokeWidth(size * (i == 0 ? 0.12f : 0.07f));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(x1, y1, baseX, baseY, paint);
            paint.setStyle(i == 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(size * 0.06f);
            canvas.drawPath(path, paint);
        }
    }
}
