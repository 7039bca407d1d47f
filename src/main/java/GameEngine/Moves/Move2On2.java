/*
 * Holds the two ends of a move as fixed numbers and hands each end out as a new Move1On2, so the
 * ordering can reuse that class's x-then-y comparison.
 */
package GameEngine.Moves;

/**
 * A move from square (x1, y1) to square (x2, y2). Ordered by x1, y1, x2, then y2.
 */
public class Move2On2 implements Move, Comparable<Move2On2> {
    private final int x1, y1, x2, y2;

    public Move2On2(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }

    public Move1On2 getFirstMove1On2() {
        return new Move1On2(x1, y1);
    }

    public Move1On2 getSecMove1On2() {
        return new Move1On2(x2, y2);
    }

    @Override
    public int compareTo(Move2On2 o) {
        // The end squares are compared only on a tie; e.g. (1,2)->(3,4) against (1,2)->(0,9) ties
        // on (1,2), then 3 > 0 makes the result positive.
        int c = getFirstMove1On2().compareTo(o.getFirstMove1On2());
        return c != 0 ? c : getSecMove1On2().compareTo(o.getSecMove1On2());
    }
}
