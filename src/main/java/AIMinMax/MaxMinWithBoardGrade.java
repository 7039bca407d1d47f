package AIMinMax;

import AIMinMax.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Minimax over the grade's actions: turnActions(..., true) at the root and false below, players
 * taking turns by the rules' nextTurn. A leaf is scored, for the player who made its last action,
 * by boardGrade; an ended game by its winner. Each root action that does not end the game also
 * gets lastBonus, taken on the board before it is committed.
 */
public class MaxMinWithBoardGrade<B extends Board> implements BoardGameAI<B> {
    private static final int WIN = 100000000;
    private BoardGrade<B> grade;
    private BoardGameRules<B> rules;
    /** How many actions to look at in each position; 0 = all. */
    private int countCheck;
    private int depth;
    private int me;

    public MaxMinWithBoardGrade(BoardGrade<? extends B> grade, int depth) {
        this(grade, 0, depth);
    }

    @SuppressWarnings("unchecked")
    public MaxMinWithBoardGrade(BoardGrade<? extends B> grade, int countCheck, int depth) {
        this.grade = (BoardGrade<B>) grade;
        this.rules = this.grade.getRules();
        this.countCheck = countCheck;
        this.depth = depth;
    }

    @Override
    public Move aiPlay(B board, int player) {
        me = player;
        B b = grade.initBoard(board);
        Action<B> best = null;
        int bestValue = 0;
        for (Action<B> a : actions(b, player, true)) {
            int v = value(b, player, a, depth);
            if (best == null || v > bestValue) {
                best = a;
                bestValue = v;
            }
        }
        return best.getMove();
    }

    private Collection<Action<B>> actions(B b, int player, boolean root) {
        Collection<Action<B>> all = grade.turnActions(b, player, root);
        if (countCheck == 0 || all.size() <= countCheck)
            return all;
        return new ArrayList<>(all).subList(0, countCheck);
    }

    /** The value for me of player playing a, looking depth actions ahead (a included). */
    private int value(B b, int player, Action<B> a, int depth) {
        int sign = player == me ? 1 : -1;
        a.commit(b);
        boolean end = rules.isEnd(b, player);
        int v;
        if (end) {
            int w = rules.winner(b, player);
            v = w == -1 ? 0 : w == me ? WIN + depth : -WIN - depth;
        } else if (depth <= 1) {
            v = sign * grade.boardGrade(b, player);
        } else {
            v = search(b, rules.nextTurn(player), depth - 1);
        }
        a.uncommit(b);
        if (!end && depth == this.depth)
            v += sign * grade.lastBonus(b, player, a);
        return v;
    }

    private int search(B b, int player, int depth) {
        boolean first = true;
        int best = 0;
        for (Action<B> a : actions(b, player, false)) {
            int v = value(b, player, a, depth);
            if (first || (player == me ? v > best : v < best)) {
                best = v;
                first = false;
            }
        }
        if (first)
            return player == me ? grade.boardGrade(b, me) : -grade.boardGrade(b, player);
        return best;
    }
}
