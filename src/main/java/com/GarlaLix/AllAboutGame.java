/*
 * Pairs each playable game with its graphic-part getter and its menu icon, and builds the fixed
 * list of five such entries that the menu shows. getAllAboutGame creates each game, a getter bound
 * to that same game object and an icon, adding them in the order the index constants give.
 * getNameIn2Line breaks a game's name into at most two label lines by trying every break point
 * through getGameNameOptionToSplit. Two static helpers build a layered icon from two drawables and
 * a small board.
 */
package com.GarlaLix;

import Checkers.CheckersGame;

import EvvoTix.EvvoTixGame;

import SelvoNo.SelvoNoGame;

import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;
import GameEngine.Games.Game;

import Galvinia.GalviniaAllGames;

import Reversi.ReversiGame;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.Mimetec.CheckersGraphicPartGetter;
import com.EvvoTix.EvvoTixGraphicPartGetter;
import com.SelvoNo.SelvoNoGraphicPartGetter;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Galvinia.GalviniaGraphicPartGetter;
import com.ObviVik.IconBitmap;
import com.ObviVik.IconBitmapCountIconBitmaps;
import com.ObviVik.IconBitmapImage;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Cybetia.ReversiGraphicPartGetter;
import com.miridex.android.MotB.R;

import java.util.Vector;

public class AllAboutGame {
    /**
     * Positions in the vector built by getAllAboutGame; they match only while that method keeps
     * adding the games in this order.
     */
    public static final int galviniaAndAtaxxIndex = 0;
    public static final int reversiIndex = 1;
    public static final int checkersIndex = 2;
    public static final int selvoNoIndex = 3;
    public static final int evvoTixIndex = 4;
    private Game<AndroidGui> game;
    private GraphicPartGetter graphicPartGetter;
    private IconBitmap icon;

    public AllAboutGame(Game<AndroidGui> g, GraphicPartGetter gpg, IconBitmap icon) {
        this.game = g;
        this.graphicPartGetter = gpg;
        this.icon = icon;
    }

    /**
     * The icon is rendered on demand at the requested size with the given colour scheme.
     */
    public Bitmap getIcon(ImagesAndColorsGeneral imagesAndColorsGeneral, int width, int height) {
        return this.icon.getBitmap(imagesAndColorsGeneral, width, height);
    }

    public Game<AndroidGui> getGame() {
        return this.game;
    }

    public GraphicPartGetter getGraphicPartGetter() {
        return this.graphicPartGetter;
    }

    /**
     * Joins words[0..breakIndex-1] into the first line and the remaining words into the second,
     * with single spaces between them. Requires 1 <= breakIndex < words.length, or words[i] is out
     * of range. Example: ["Master","of","the","Board"] with breakIndex 2 gives "Master of" and
     * "the Board".
     */
    private String[] getGameNameOptionToSplit(String[] words, int breakIndex) {
        String firstLine = words[0];
        int i;
        for (i = 1; i < breakIndex; i++)
            firstLine = firstLine + " " + words[i];
        String secondLine = words[i];
        for (int j = i + 1; j < words.length; j++)
            secondLine = secondLine + " " + words[j];
        String[] ans = {firstLine, secondLine};
        return ans;
    }

    /**
     * Names of one or two words are returned as split, so a single word gives a one-element array.
     * For longer names each break point is tried and the split whose longer line is shortest wins,
     * with ties keeping the earlier break. minSize starts at the full name length, which is longer
     * than any candidate line, so the first candidate is accepted. Example "a bb ccc": break 1
     * gives "a"/"bb ccc" (max 6), break 2 gives "a bb"/"ccc" (max 4), so the second is returned.
     */
    public String[] getNameIn2Line() {
        String[] words = this.game.getName().split(" ");
        if (words.length <= 2)
            return words;
        int minSize = this.game.getName().length();
        String[] bestAns = null;
        for (int i = 1; i < words.length; i++) {
            String[] ans = getGameNameOptionToSplit(words, i);
            int maxSize = Math.max(ans[0].length(), ans[1].length());
            if (minSize > maxSize) {
                minSize = maxSize;
                bestAns = ans;
            }
        }
        return bestAns;
    }

    /**
     * When path is true, every coordinate and both board-type arguments drop by one, so the same
     * pattern of setSold values is built on a board one step smaller in each direction.
     */
    public static Board getSelvoNoBoardIcon(boolean path) {
        int bigger;
        if (path)
            bigger = -1;
        else
            bigger = 0;
        Board ans = new Board(new BoardTypeSquare(bigger + 7, bigger + 6, true));
        ans.setSold(bigger + 1, bigger + 5, 1);
        ans.setSold(bigger + 2, bigger+2, 0, 1);
        ans.setSold(bigger + 2, bigger + 3, 0);
        ans.setSold(bigger + 2, bigger + 4, 1);
        ans.setSold(bigger + 2, bigger + 5, 1);
        ans.setSold(bigger + 3, bigger + 3, 0, 1);
        ans.setSold(bigger + 3, bigger + 4, 1);
        ans.setSold(bigger + 3, bigger + 5, 0);
        ans.setSold(bigger + 4, bigger + 4, 0, 1);
        ans.setSold(bigger + 4, bigger + 5, 1);
        ans.setSold(bigger + 5, bigger + 5, 0, 1);
        return ans;
    }

    /**
     * The two pictures get overlapping rectangles given as fractions between 0 and 1. The Ataxx
     * picture is added to the vector before the Galvinia one, and that order is what the composite
     * icon receives.
     */
    public static IconBitmap getGalviniaAtaxxIcon(MainActivity mainActivity) {
        IconBitmap pic1 = new IconBitmapImage(mainActivity, R.drawable.icon_galvinia);
        IconBitmap pic2 = new IconBitmapImage(mainActivity, R.drawable.icon_ataxx);
        RectF rect1 = new RectF(0f, 0f, 0.85f, 0.85f);
        RectF rect2 = new RectF(0.27f, 0.3f, 0.97f, 1f);
        Vector<Pair<IconBitmap, RectF>> v = new Vector<>();
        v.add(new Pair<>(pic2,rect2));
        v.add(new Pair<>(pic1,rect1));
        return new IconBitmapCountIconBitmaps(v,0,true,true);
    }

    /**
     * Every call builds new game, getter and icon objects. Each getter is given the very game
     * instance stored beside it, so a menu entry's game and drawing parts stay paired.
     */
    public static Vector<AllAboutGame> getAllAboutGame(MainActivity mainActivity) {
        Vector<AllAboutGame> ans = new Vector<>();
        GalviniaAllGames<AndroidGui> galvinia = new GalviniaAllGames<>();
        GraphicPartGetter graphicPartGetter = new GalviniaGraphicPartGetter(galvinia, mainActivity, false);
        ans.add(new AllAboutGame(galvinia, graphicPartGetter, getGalviniaAtaxxIcon(mainActivity)));

        ReversiGame<AndroidGui> reversiGame = new ReversiGame<>();
        GraphicPartGetter reversiGraphicPartGetter = new ReversiGraphicPartGetter(reversiGame, mainActivity, false);
        IconBitmap iconBitmap = new IconBitmapImage(mainActivity, R.drawable.icon_reversi);

        ans.add(new AllAboutGame(reversiGame, reversiGraphicPartGetter, iconBitmap));

        CheckersGame<AndroidGui> checkersGame = new CheckersGame<>();
        GraphicPartGetter checkersGraphicPartGetter = new CheckersGraphicPartGetter(checkersGame, mainActivity, false);
        iconBitmap = new IconBitmapImage(mainActivity, R.drawable.icon_checkers);
        ans.add(new AllAboutGame(checkersGame, checkersGraphicPartGetter, iconBitmap));

        SelvoNoGame<AndroidGui> selvoNoGame = new SelvoNoGame<>();
        GraphicPartGetter selvoNoGraphicPartGetter = new SelvoNoGraphicPartGetter(selvoNoGame, mainActivity, false);
        iconBitmap = new IconBitmapImage(mainActivity, R.drawable.icon_four_in_a_row);
        ans.add(new AllAboutGame(selvoNoGame, selvoNoGraphicPartGetter, iconBitmap));

        EvvoTixGame<AndroidGui> evvoTixGame =  new EvvoTixGame<>();
        GraphicPartGetter evvoTixGraphicPartGetter = new EvvoTixGraphicPartGetter(evvoTixGame, mainActivity, false);
        iconBitmap = new IconBitmapImage(mainActivity, R.drawable.icon_chinese_checkers);
        ans.add(new AllAboutGame(evvoTixGame, evvoTixGraphicPartGetter, iconBitmap));

        return ans;
    }
}
