/*
 * A search action that is itself the board move of one piece: commit plays it on the board and
 * uncommit plays the reverse move.
 */
package AIMinMax.Actions;

import GameEngine.Boards.BoardWithSolds;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move2On2;

/**
 * Moves the piece on (x1, y1) to (x2, y2).
 */
public class ActionMoveSold extends Move2On2 implements Action<BoardWithSolds> {

    public ActionMoveSold(int x1, int y1, int x2, int y2) {
        super(x1, y1, x2, y2);
    }

    @Override
    public void commit(BoardWithSolds board) {
        board.moveSold(this);
    }

    @Override
    public void uncommit(BoardWithSolds board) {
        // The reverse move, with its ends swapped, goes from (x2, y2) back to (x1, y1).
        board.moveSold(new Move2On2(getX2(), getY2(), getX1(), getY1()));
    }

    @Override
    public Move getMove() {
        return this;
    }
}
