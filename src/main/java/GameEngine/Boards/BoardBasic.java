package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import java.util.Vector;

/**
 * What the drawing code reads from a board.
 */
public interface BoardBasic {
    BoardType getBoardType();

    int getLenX();

    int getLenY();

    boolean inRange(int x, int y);

    boolean isEmpty(int x, int y);

    /**
     * @return the player on (x, y), or -1 when it is empty
     */
    int getPlayer(int x, int y);

    /**
     * @return the type of the piece on (x, y), such as 1 for a checkers king
     */
    int getType(int x, int y);

    /**
     * @see BoardType#getAllDirectionsStart()
     */
    Vector<Vector<Vector<Move1On2>>> getAllDirectionsStart();

    /**
     * The squares from start along axis dir, start first; reverse 0 walks forward, 1 backward.
     */
    Iterator<Move1On2> getDirectionsIterator(Move1On2 start, int dir, int reverse);
}
