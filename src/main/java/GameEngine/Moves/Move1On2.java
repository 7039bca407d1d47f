package GameEngine.Moves;

/**
 * A square (x, y) of a board. Equal by value and ordered by x, then y.
 */
public class Move1On2 implements Comparable<Move1On2> {
    private final int x, y;

    public Move1On2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Move1On2 && ((Move1On2) o).x == x && ((Move1On2) o).y == y;
    }

    @Override
    public int hashCode() {
        return x * 1031 + y;
    }

    @Override
    public int compareTo(Move1On2 o) {
        return x != o.x ? Integer.compare(x, o.x) : Integer.compare(y, o.y);
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
