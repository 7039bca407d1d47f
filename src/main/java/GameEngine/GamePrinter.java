package GameEngine;

import GameEngine.Moves.Move1On2;

/**
 * What a game state draws, animates and plays through while a game runs.
 */
public interface GamePrinter {
    /** Redraws the board and its marks. */
    void remark();

    /** Queues one movie item: a piece of player from one square to another (to may be null). */
    void makeMove(Move1On2 from, Move1On2 to, int player, int startMovieIndex, int type, MoveOption mo);

    void sound(String name);

    /** Plays the queued items and returns when they end. */
    void startMovie(double speed);

    /** Feedback for a tap on square (x, y). */
    void click(int x, int y);
}
