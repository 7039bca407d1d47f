/*
 * Keeps a path as a list of squares, the first two given by a constructor as a start and an end.
 * Each extension copies the list into a new instance through the private constructor, so a path
 * already handed out never changes. The accessors read squares by position, and toString joins
 * them with dashes.
 */
package GameEngine.Moves;

import java.util.ArrayList;

/**
 * A path of squares, such as a chain of checkers captures. It never changes: addMove returns a
 * new, longer path.
 */
public class MoveListOn2 implements Move {
    private final ArrayList<Move1On2> squares;

    /**
     * Takes the list without copying it; it is only reached with lists built inside this class, so
     * no outside code holds them.
     */
    private MoveListOn2(ArrayList<Move1On2> squares) {
        this.squares = squares;
    }

    public MoveListOn2(int x1, int y1, int x2, int y2) {
        this(new ArrayList<Move1On2>());
        squares.add(new Move1On2(x1, y1));
        squares.add(new Move1On2(x2, y2));
    }

    public MoveListOn2(Move2On2 move) {
        this(move.getX1(), move.getY1(), move.getX2(), move.getY2());
    }

    /**
     * @return this path followed by the square; this path is unchanged
     */
    public MoveListOn2 addMove(Move1On2 square) {
        // Copying costs time in proportion to the path length on each step, but it keeps the
        // older, shorter path intact.
        ArrayList<Move1On2> list = new ArrayList<>(squares);
        list.add(square);
        return new MoveListOn2(list);
    }

    public MoveListOn2 addMove(int x, int y) {
        return addMove(new Move1On2(x, y));
    }

    public int getSize() {
        return squares.size();
    }

    public Move1On2 getMove1On2InPlace(int i) {
        return squares.get(i);
    }

    public int getXInPlace(int i) {
        return squares.get(i).getX();
    }

    public int getYInPlace(int i) {
        return squares.get(i).getY();
    }

    public Move1On2 getFirstMove1On2() {
        return squares.get(0);
    }

    public Move1On2 getSecMove1On2() {
        return squares.get(1);
    }

    /**
     * The list is never empty: both public constructors put in two squares, so size - 1 is at
     * least 1.
     */
    public Move1On2 getLastMove1On2() {
        return squares.get(squares.size() - 1);
    }

    public int getFirstX() {
        return getXInPlace(0);
    }

    public int getFirstY() {
        return getYInPlace(0);
    }

    public int getSecX() {
        return getXInPlace(1);
    }

    public int getSecY() {
        return getYInPlace(1);
    }

    public int getLastX() {
        return getLastMove1On2().getX();
    }

    public int getLastY() {
        return getLastMove1On2().getY();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        // The dash goes before every square but the first, found by the builder still being empty;
        // (1,2),(3,4),(5,6) gives "(1,2)-(3,4)-(5,6)".
        for (Move1On2 m : squares)
            s.append(s.length() == 0 ? "" : "-").append(m);
        return s.toString();
    }
}
