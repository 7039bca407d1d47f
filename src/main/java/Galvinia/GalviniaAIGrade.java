/*
 * Adapts the Galvinia rules to the minimax search. It scores a board by piece counts and hands the
 * search the board it is given unchanged. It takes the actions from the rules the same way at the
 * root and below it, and it adds no last-move bonus.
 */
package Galvinia;

import AIMinMax.Actions.Action;
import AIMinMax.BoardGrade;

import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;

import java.util.Collection;

/**
 * Grades a board for player: its pieces minus all the other players' pieces.
 */
public class GalviniaAIGrade implements BoardGrade<Board> {
    private GalviniaRules rules;
    private int countPlayers;

    public GalviniaAIGrade(GalviniaRules rules, int countPlayers) {
        this.rules = rules;
        this.countPlayers = countPlayers;
    }

    @Override
    public int boardGrade(Board board, int player) {
        // Example with three players, where player 1 holds 5 pieces and the others hold 3 and 4: 5
        // - 3 - 4 = -2.
        int grade = 0;
        for (int p = 0; p < countPlayers; p++)
            grade += (p == player ? 1 : -1) * board.countSold(p);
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
        return rules.turnActions(board, player);
    }
}
