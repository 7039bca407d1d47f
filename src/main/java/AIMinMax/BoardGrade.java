package AIMinMax;

import AIMinMax.Actions.Action;

import GameEngine.BoardGameRules;

import java.util.Collection;

/**
 * What MaxMinWithBoardGrade searches with: the actions of a player and a grade of a board.
 */
public interface BoardGrade<B> {
    /** @return how good the board is for player; higher is better */
    int boardGrade(B board, int player);

    BoardGameRules<B> getRules();

    /** The board the search works on, made from the board it is given. */
    B initBoard(B board);

    /** A bonus for player playing action on board (before it is committed). */
    int lastBonus(B board, int player, Action<B> action);

    /**
     * @param turnStart true at the root of the search, false below it
     */
    Collection<Action<B>> turnActions(B board, int player, boolean turnStart);
}
