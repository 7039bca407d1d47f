package com.Printer.Help;

import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.General.Pair;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.MainPanelPrinter;

import java.util.Vector;

/**
 * The help pages of a game: page i has the text lines linesPerPage[i] and the board boards[i]
 * with the marks marks[i] (none when null) and the items itemsPerPage.get(i) (arrows and pieces,
 * none when absent), drawn by the game's own graphic part getter. The GuiHelp screen shows them.
 * Subclasses are inner classes whose super(...) calls use their factory's names, so this class has
 * no members named mainActivity, game, lineses, getBoards or getHelpItemVec.
 */
public class Help {
    private String gameStr;
    private String[][] linesPerPage;
    private Board[] boards;
    private MarksBoard[] marks;
    private Vector<Vector<Pair<Move1On2, HelpItem>>> itemsPerPage;
    private GraphicPartGetter getter;
    private AndroidPrinterFactoryWithBitmaps printerFactory;

    /**
     * @param gameStr      the game's typeToStr string, given to the getter when drawing
     * @param itemsPerPage may be null (no items on any page)
     * @param unused       every caller passes true; no other value is known
     * @param getter       the game's getter built with forHelp true
     */
    protected Help(String gameStr, String[][] linesPerPage, Board[] boards, MarksBoard[] marks,
                   Vector<Vector<Pair<Move1On2, HelpItem>>> itemsPerPage, boolean unused,
                   GraphicPartGetter getter) {
        this.gameStr = gameStr;
        this.linesPerPage = linesPerPage;
        this.boards = boards;
        this.marks = marks;
        this.itemsPerPage = itemsPerPage;
        this.getter = getter;
    }

    public String getTitle() {
        return getter.getName();
    }

    public int getCountPages() {
        return linesPerPage.length;
    }

    public String[] getLines(int page) {
        return linesPerPage[page];
    }

    /**
     * The board of a page drawn by the getter's default look into zone (the caller recycles it).
     */
    public MainPanelPrinter createPanel(int page, Rect zone) {
        if (printerFactory == null) {
            printerFactory = new AndroidPrinterFactoryWithBitmaps(getter);
            printerFactory.setGuiFeatures(Feature.getDefults(getter.getGuiFeatures(),
                    getter.getGame().getDefultCountPlayersIndex()));
        }
        return printerFactory.createMainPanel(zone, boards[page], marks[page], gameStr);
    }

    /**
     * Draws the page's items over its panel, each in its player's colour.
     */
    public void drawItems(Canvas canvas, MainPanelPrinter panel, int page, ImagesAndColorsGeneral colors) {
        if (itemsPerPage == null || page >= itemsPerPage.size())
            return;
        for (Pair<Move1On2, HelpItem> item : itemsPerPage.get(page)) {
            int x = item.first.getX(), y = item.first.getY();
            item.second.draw(canvas, panel, x, y, colors.getPlayerColor(getter.getDefultPlayerColor(
                    item.second.getPlayer())), squareSize(boards[page], panel, x, y));
        }
    }

    /**
     * The distance between the centres of (x, y) and of its nearest neighbour on the board.
     */
    private static float squareSize(Board board, MainPanelPrinter panel, int x, int y) {
        double ans = Double.MAX_VALUE;
        for (Move1On2 n : board.getNeighbors(x, y))
            ans = Math.min(ans, Math.hypot(panel.locX(n.getX(), n.getY()) - panel.locX(x, y),
                    panel.locY(n.getX(), n.getY()) - panel.locY(x, y)));
        return (float) ans;
    }
}
