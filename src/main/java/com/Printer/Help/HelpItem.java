package com.Printer.Help;

import android.graphics.Canvas;

import com.Printer.MainPanelPrinter;

/**
 * A marker drawn over one square of a help page's board, in the colour of a player.
 */
public abstract class HelpItem {
    private int player;

    protected HelpItem(int player) {
        this.player = player;
    }

    public int getPlayer() {
        return player;
    }

    /**
     * Draws the item on square (x, y) of the panel (locX/locY give the squares' centres) in the
     * given colour; size is the distance from the square's centre to its nearest neighbour's.
     */
    public abstract void draw(Canvas canvas, MainPanelPrinter panel, int x, int y, int color, float size);
}
