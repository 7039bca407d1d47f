package AIMinMax.Actions;

import GameEngine.Moves.Move;

/**
 * A move the search can apply to a board and take back.
 */
public interface Action<B> {
    void commit(B board);

    /** Undoes commit exactly. */
    void uncommit(B board);

    Move getMove();
}
