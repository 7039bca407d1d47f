package GameEngine;

/**
 * What a game state tells the game screen once the game has ended.
 */
public interface EndGame {
    /**
     * @param winner the winning player, or -1 for a draw
     */
    void endGame(int winner);
}
