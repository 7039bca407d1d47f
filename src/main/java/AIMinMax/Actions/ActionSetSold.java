package AIMinMax.Actions;

import GameEngine.Boards.Board;

/**
 * Puts a piece of player on the empty square (x, y).
 */
public abstract class ActionSetSold implements Action<Board> {
    protected int x, y, player;

    public ActionSetSold(int x, int y, int player) {
        this.x = x;
        this.y = y;
        this.player = player;
    }

    public int getX() {
        return x;
    }

    @Override
    public void commit(Board board) {
        board.setSold(x, y, player);
    }

    @Override
    public void uncommit(Board board) {
        board.removeSold(x, y);
    }
}
