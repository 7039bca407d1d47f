package com.Cybetia;

import GameEngine.Boards.Board;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import Reversi.ReversiGame;
import Reversi.ReversiRules;
import Reversi.ReversiType;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;
import com.Printer.Help.HelpItem;
import com.Printer.Help.HelpItemArrow;

import java.util.Vector;

/**
 * The three help pages of Reversi, on boards of the game's ReversiType: the start with the moves
 * marked as the game marks them, a move closing two lines, and the board after it. Page i has
 * lineses[i], pageBoards[i], pageMarks[i] and pageItems.get(i) (none on page 2).
 */
public class ReversiHelpFactory implements HelpFactory {
    private ReversiGame<AndroidGui> game;
    private MainActivity mainActivity;

    private static String[][] lineses = {
            {"Reversi is played by two players. On your turn you put a piece of yours on an empty square.",
                    "It must close a straight line of enemy pieces (across, up and down or diagonal) between the new piece and a piece of yours.",
                    "The squares where you can play are marked with the number of enemy pieces the move would flip."},
            {"Here a piece put on the square marked 3 closes two diagonal lines, shown by the arrows.",
                    "The enemy piece up to the right is not closed, since no piece of yours ends its line."},
            {"All the enemy pieces in the closed lines are flipped to your colour.",
                    "When you have no move your turn passes. The game ends when neither player can move; the player with more pieces wins."}};

    private Board[] pageBoards = new Board[3];
    private MarksBoard[] pageMarks = new MarksBoard[3];
    private Vector<Vector<Pair<Move1On2, HelpItem>>> pageItems = new Vector<>();

    public ReversiHelpFactory(ReversiGame<AndroidGui> game, ReversiType reversiType, MainActivity mainActivity) {
        this.game = game;
        this.mainActivity = mainActivity;
        ReversiRules rules = new ReversiRules(reversiType);
        pageBoards[0] = reversiType.initBoard();
        pageMarks[0] = movesMarked(rules, pageBoards[0]);

        // Player 0 plays (4,4): the lines up-left and down-left are closed, the one up-right is not.
        pageBoards[1] = new Board(reversiType.getBoardType());
        int[][] pieces = {{1, 1, 0}, {2, 2, 1}, {3, 3, 1}, {3, 5, 1}, {2, 6, 0}, {5, 3, 1}};
        for (int[] p : pieces)
            pageBoards[1].setSold(p[0], p[1], p[2]);
        pageMarks[1] = movesMarked(rules, pageBoards[1]);
        pageItems.add(new Vector<Pair<Move1On2, HelpItem>>());
        pageItems.add(new Vector<Pair<Move1On2, HelpItem>>());
        for (int i = 0; i < 3; i++)
            add(4 - i, 4 - i, 25);
        add(4, 4, 24);
        add(3, 5, 24);

        pageBoards[2] = pageBoards[1].copy();
        pageMarks[2] = new MarksBoard(pageBoards[2]);
        pageMarks[2].setMarks(rules.toFlip(pageBoards[2], 0, 4, 4), 1);
        pageMarks[2].setMark(4, 4, 1);
        rules.playTurn(pageBoards[2], 0, rules.toMove(4, 4));
    }

    /**
     * The moves of player 0 marked with the number of pieces each flips, as the game marks them.
     */
    private static MarksBoard movesMarked(ReversiRules rules, Board board) {
        MarksBoard ans = new MarksBoard(board);
        for (Move1On2 m : rules.allMoves(board, 0))
            ans.setMark(m, rules.toFlip(board, 0, m.getX(), m.getY()).size());
        return ans;
    }

    /**
     * An arrow of player 0 on page 1.
     */
    private void add(int x, int y, int code) {
        pageItems.get(1).add(new Pair<Move1On2, HelpItem>(new Move1On2(x, y), new HelpItemArrow(0, code)));
    }

    @Override
    public Help getHelp(MainActivity mainActivity, String gameStr, int[] features) {
        return new Help(gameStr, lineses, pageBoards, pageMarks, pageItems, true,
                new ReversiGraphicPartGetter(game, this.mainActivity, true)) {
        };
    }
}
