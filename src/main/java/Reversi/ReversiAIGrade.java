/*
 * Supplies the board score and the move list that the min-max search asks for; the rules object
 * given to it lists the legal moves. No board preparation and no bonus for the last action are
 * added.
 */
package Reversi;

import AIMinMax.Actions.Action;
import AIMinMax.BoardGrade;

import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;

import java.util.Collection;

/**
 * Grades a Reversi board for player: its pieces minus the enemy's, and each corner, which can never
 * flip again, worth cornerValue pieces more.
 */
public class ReversiAIGrade implements BoardGrade<Board> {
    private ReversiRules rules;
    private int cornerValue;

    public ReversiAIGrade(ReversiRules rules, int cornerValue) {
        this.rules = rules;
        this.cornerValue = cornerValue;
    }

    @Override
    public int boardGrade(Board board, int player) {
        // Players are 0 and 1, so 1 - player is the enemy; e.g. 20 pieces against 15 with one own
        // corner and cornerValue 10 grades 5 + 10 = 15.
        int grade = board.countSold(player) - board.countSold(1 - player);
        int lastX = board.getLenX() - 1;
        int lastY = board.getLenY() - 1;
        int[][] corners = {{0, 0}, {lastX, 0}, {0, lastY}, {lastX, lastY}};
        for (int[] c : corners) {
            // -1 is an empty corner, which counts for neither side.
            int p = board.getPlayer(c[0], c[1]);
            if (p == player)
                grade += cornerValue;
            else if (p != -1)
                grade -= cornerValue;
        }
        return grade;
    }

    @Override
    public BoardGameRules<Board> getRules() {
        return rules;
    }

    @Override
    public Board initBoard(Board board) {
        return board;
    }

    @Override
    public int lastBonus(Board board, int player, Action<Board> lastAction) {
        return 0;
    }

    @Override
    public Collection<Action<Board>> turnActions(Board board, int player, boolean turnStart) {
        // turnStart is ignored: each call lists the same legal moves as ReversiAction objects.
        return rules.turnActions(board, player);
    }
}
