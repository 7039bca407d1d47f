package com.Guis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.AndroidGui;
import com.General.Command;
import com.General.MainActivity;
import com.Guis.Components.GuiComponent;
import com.Guis.Components.GuiText;
import com.Guis.Components.GuiWithComponents;
import com.Printer.Help.Help;
import com.Printer.MainPanelPrinter;

import java.util.Vector;

/**
 * The help screen: one page of a Help at a time, its title, text and board picture, with Previous,
 * Back (to the ancestor) and Next buttons.
 */
public class GuiHelp extends GuiWithComponents {
    /**
     * Layout in thousandths of the height: title, text, board and buttons from the top down.
     */
    private static final int titleEnd = 80;
    private static final int textEnd = 330;
    private static final int boardEnd = 880;
    private static final int buttonsStart = 900;
    private static final int buttonsEnd = 970;

    private Help help;
    private int page;
    /**
     * The board of the page shown, built on the first draw after a page or size change.
     */
    private MainPanelPrinter panel;

    public GuiHelp(MainActivity mainActivity, Help help, AndroidGui ancestor) {
        super(mainActivity, null, ancestor);
        this.help = help;
    }

    public int getPage() {
        return page;
    }

    private int y(int thousandths) {
        return thousandths * getHeight() / 1000;
    }

    @Override
    protected Vector<GuiComponent> getComponents() {
        dropPanel();
        Vector<GuiComponent> ans = new Vector<>();
        String[] names = {"Previous", "Back", "Next"};
        Command[] commands = {() -> showPage(page - 1), () -> mainActivity.changeAndroidGui(getAncestor()),
                () -> showPage(page + 1)};
        int w = getWidth();
        for (int i = 0; i < 3; i++) {
            ans.add(button(new RectF(w * (30 + 330 * i) / 1000, y(buttonsStart), w * (310 + 330 * i) / 1000,
                    y(buttonsEnd)), names[i], commands[i]));
        }
        return ans;
    }

    /**
     * Shows the given page; nothing happens past the first or the last page.
     */
    private void showPage(int newPage) {
        if (newPage < 0 || newPage >= help.getCountPages())
            return;
        page = newPage;
        dropPanel();
        invalidate();
    }

    private void dropPanel() {
        if (panel != null)
            panel.recycleBitmap();
        panel = null;
    }

    @Override
    public void onLeave() {
        dropPanel();
    }

    @Override
    protected void drawAfter(Canvas canvas) {
        int w = getWidth();
        new GuiText(new Rect(0, 0, w, y(titleEnd)), help.getTitle() + " help " + (page + 1) + "/" + help.getCountPages(),
                imagesAndColorsGeneral).draw(canvas);
        drawLines(canvas, help.getLines(page), w * 30 / 1000, y(titleEnd), w * 970 / 1000, y(textEnd));
        if (panel == null)
            panel = help.createPanel(page, new Rect(w * 20 / 1000, y(textEnd), w * 980 / 1000, y(boardEnd)));
        panel.printAll(canvas);
        panel.printAfterMovie(canvas);
        help.drawItems(canvas, panel, page, imagesAndColorsGeneral);
    }

    /**
     * The lines word-wrapped into the box, the text made smaller until it fits.
     */
    private void drawLines(Canvas canvas, String[] lines, int left, int top, int right, int bottom) {
        float size = getHeight() * 0.03f;
        Vector<String> rows;
        Paint paint;
        do {
            paint = new Paint(imagesAndColorsGeneral.getTextPaint(size));
            paint.setTextAlign(Paint.Align.LEFT);
            rows = new Vector<>();
            for (String line : lines) {
                String row = "";
                for (String word : line.split(" ")) {
                    String longer = row.isEmpty() ? word : row + " " + word;
                    if (!row.isEmpty() && paint.measureText(longer) > right - left) {
                        rows.add(row);
                        row = word;
                    } else
                        row = longer;
                }
                rows.add(row);
            }
            size *= 0.9f;
        } while (rows.size() * paint.getFontSpacing() > bottom - top && size > 4);
        float y = top - paint.getFontMetrics().ascent;
        for (String row : rows) {
            canvas.drawText(row, left, y, paint);
            y += paint.getFontSpacing();
        }
    }
}
