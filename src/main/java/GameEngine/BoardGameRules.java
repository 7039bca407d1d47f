package GameEngine;

import GameEngine.Moves.Move;

/**
 * The rules of a board game: the start position, the moves, the end and the winner.
 */
public abstract class BoardGameRules<B> {
    protected int countPlayers;

    public BoardGameRules() {
        this(2);
    }

    public BoardGameRules(int countPlayers) {
        this.countPlayers = countPlayers;
    }

    public abstract B initBoard();

    /**
     * @return 0 when the player has a move, anything else when not
     */
    public abstract int canPlay(B board, int player);

    public abstract boolean isEnd(B board, int player);

    /**
     * @return the winner, or -1 for none
     */
    public abstract int winner(B board, int player);

    public abstract void playTurn(B board, int player, Move move);

    /**
     * @return 0 when a player who cannot play passes, 1 when that player loses
     */
    public int whatDoInCanotPlay() {
        return 0;
    }

    public int nextTurn(int player) {
        return (player + 1) % countPlayers;
    }
}
