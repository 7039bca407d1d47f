package GameEngine.AI;

import GameEngine.Moves.Move;

/**
 * A computer player: chooses a move for player on a board (a copy it may change).
 */
public interface BoardGameAI<B> {
    Move aiPlay(B board, int player);
}
