/*
 * Builds four help pages for the Galvinia game once, in the constructor: fixed text, a board per
 * page, the marks on it and the items drawn over given squares. The hexagonal board serves pages 0
 * to 2 and the square Ataxx board page 3, each taken from the game through getBoardType. Marks on
 * pages 1 and 3 are computed from their boards by the rules, so changing a piece changes them.
 * getHelp builds no pages; it passes these arrays to a new Help with a graphic part getter.
 */
package com.Galvinia;

import Galvinia.GalviniaAllGames;
import Galvinia.GalviniaRules;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;
import com.Printer.Help.HelpItem;
import com.Printer.Help.HelpItemArrow;
import com.Printer.Help.HelpItemSold;

import java.util.Vector;

/**
 * The four help pages of Galvinia and Ataxx: the start, a move (copy or jump, marked as the game
 * marks them), the enemy pieces taken, and Ataxx with the end of the game. Page i has lineses[i],
 * pageBoards[i], pageMarks[i] and pageItems.get(i).
 */
public class GalviniaHelpFactory implements HelpFactory {
    private Game<AndroidGui> game;
    private MainActivity mainActivity;

    /**
     * Four entries, one per page; the arrays of size 4 and the loop of 4 in the constructor must
     * keep this count.
     */
    private static String[][] lineses = {
            {"Galvinia is played on a hexagonal board by 2 or 3 players, who start with pieces in the corners.",
                    "On your turn the pieces you can move are marked: select one of them."},
            {"Then select an empty square for it. On a square next to it the piece is copied: a new piece is added there.",
                    "On a square two steps away the piece jumps: it moves there and leaves its square empty."},
            {"Every enemy piece next to the square your piece reached becomes yours.",
                    "Here the piece is copied upwards and takes three enemy pieces; the other two are not next to it."},
            {"Ataxx is played the same way on a square board of 7 by 7: a piece is copied to one of the eight squares around it or jumps two squares away.",
                    "If you cannot move, your turn passes. The game ends when the board is full, only one player has pieces or nobody can move; the player with the most pieces wins."}};

    private Board[] pageBoards = new Board[4];
    private MarksBoard[] pageMarks = new MarksBoard[4];
    /**
     * Each item is paired with the square it is drawn at, carried as a Move1On2 of x and y; the
     * outer vector needs its four inner vectors before any add, since add looks pages up by index.
     */
    private Vector<Vector<Pair<Move1On2, HelpItem>>> pageItems = new Vector<>();

    public GalviniaHelpFactory(Game<AndroidGui> game, MainActivity mainActivity) {
        this.game = game;
        this.mainActivity = mainActivity;
        // The constructor needs the game to be a GalviniaAllGames; any other Game throws
        // ClassCastException here.
        GalviniaAllGames<AndroidGui> all = (GalviniaAllGames<AndroidGui>) game;
        BoardType hex = all.getBoardType(new int[]{GalviniaAllGames.galvinia});
        for (int i = 0; i < 4; i++)
            pageItems.add(new Vector<Pair<Move1On2, HelpItem>>());

        // The start of a game of two.
        GalviniaRules rules = new GalviniaRules(hex, 2);
        pageBoards[0] = rules.initBoard();
        pageMarks[0] = new MarksBoard(pageBoards[0]);
        // Marks with value 1 each square that movablePieces gives for player 0 at the start of a
        // game of two.
        pageMarks[0].setMarks(rules.movablePieces(pageBoards[0], 0), 1);

        // The selected piece on (3,7), its copy squares (arrows) and jump squares.
        pageBoards[1] = new Board(hex);
        // One piece of player 0 and two of player 1; the copy and jump marks below are computed
        // from this board.
        pageBoards[1].setSold(3, 7, 0);
        pageBoards[1].setSold(4, 4, 1);
        pageBoards[1].setSold(0, 12, 1);
        pageMarks[1] = selected(rules, pageBoards[1], 3, 7);
        // Six arrows, codes 32 to 37, all anchored on the selected square (3,7).
        for (int code = 32; code <= 37; code++)
            add(1, 3, 7, new HelpItemArrow(0, code));
        add(1, 3, 7, new HelpItemSold(0, 0));

        // The piece on (3,9) is copied to (3,7); the enemies on (3,5), (2,6) and (4,6) turn.
        pageBoards[2] = new Board(hex);
        pageBoards[2].setSold(3, 9, 0);
        // The first three are the pieces next to (3,7) that the page's text says are taken; (3,3)
        // and (5,7) stay to show enemies that are not next to it.
        int[][] enemies = {{3, 5}, {2, 6}, {4, 6}, {3, 3}, {5, 7}};
        for (int[] e : enemies)
            pageBoards[2].setSold(e[0], e[1], 1);
        pageMarks[2] = new MarksBoard(pageBoards[2]);
        // Only the source is marked here; unlike pages 1 and 3 this page sets no copy or jump
        // marks.
        pageMarks[2].setPrimeMark(3, 9);
        add(2, 3, 9, new HelpItemArrow(0, 32));
        add(2, 3, 7, new HelpItemArrow(0, 32));
        add(2, 3, 7, new HelpItemArrow(0, 34));
        add(2, 3, 7, new HelpItemArrow(0, 35));
        add(2, 3, 7, new HelpItemSold(0, 0));

        // Ataxx: the selected piece on (3,3) with its copy and jump squares.
        BoardType square = all.getBoardType(new int[]{GalviniaAllGames.ataxx});
        pageBoards[3] = new Board(square);
        pageBoards[3].setSold(3, 3, 0);
        pageBoards[3].setSold(5, 1, 1);
        pageBoards[3].setSold(1, 4, 1);
        // Separate rules for the square board, still for two players, so its targets follow the
        // Ataxx board.
        pageMarks[3] = selected(new GalviniaRules(square, 2), pageBoards[3], 3, 3);
    }

    /**
     * The pageMarks the game shows once the piece on (x,y) is selected.
     */
    private static MarksBoard selected(GalviniaRules rules, Board board, int x, int y) {
        MarksBoard ans = new MarksBoard(board);
        // The selected square gets the prime mark, its copy targets mark 2 and its jump targets
        // mark 3, each computed by the rules from this board.
        ans.setPrimeMark(x, y);
        ans.setMarks(rules.copyTargets(board, x, y), 2);
        ans.setMarks(rules.jumpTargets(board, x, y), 3);
        return ans;
    }

    private void add(int page, int x, int y, HelpItem item) {
        pageItems.get(page).add(new Pair<Move1On2, HelpItem>(new Move1On2(x, y), item));
    }

    @Override
    public Help getHelp(MainActivity mainActivity, String gameStr, int[] features) {
        // The help uses the mainActivity given to the constructor for its graphic part getter and
        // passes the page arrays filled there.
        return new Help(gameStr, lineses, pageBoards, pageMarks, pageItems, true,
                new GalviniaGraphicPartGetter(game, this.mainActivity, true)) {
        };
    }
}
