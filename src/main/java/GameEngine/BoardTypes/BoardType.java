package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import java.util.Vector;

/**
 * The shape of a board: its size, which squares of the lenX x lenY array are on it, and its
 * axes (straight lines through neighbouring squares). Axis d is a step (dx, dy); walking it
 * forward adds the step, backward subtracts it.
 */
public abstract class BoardType {
    private final int lenX, lenY;
    private final int[][] axes;
    private final int[][] directions;

    /**
     * @param axes       the forward step {dx, dy} of each axis
     * @param directions {axis index, forward 0/1} for each DirectionType, in its order
     */
    protected BoardType(int lenX, int lenY, int[][] axes, int[][] directions) {
        this.lenX = lenX;
        this.lenY = lenY;
        this.axes = axes;
        this.directions = directions;
    }

    /**
     * Whether (x, y), already inside the array, is a square of the board.
     */
    protected abstract boolean onBoard(int x, int y);

    public int getLenX() {
        return lenX;
    }

    public int getLenY() {
        return lenY;
    }

    public boolean inRange(int x, int y) {
        return x >= 0 && y >= 0 && x < lenX && y < lenY && onBoard(x, y);
    }

    public int getCountDirections() {
        return axes.length;
    }

    /**
     * @return {axis index, 1 when forward along it or 0 when backward}
     */
    public int[] getDirection(DirectionType direction) {
        return directions[direction.ordinal()].clone();
    }

    /**
     * @return the square one step from (x, y) along axis dir, or null when it is off the board
     */
    public Move1On2 getNeighbor(int x, int y, int dir, boolean forward) {
        int s = forward ? 1 : -1;
        int nx = x + s * axes[dir][0], ny = y + s * axes[dir][1];
        return inRange(nx, ny) ? new Move1On2(nx, ny) : null;
    }

    /**
     * As getNeighbor(x, y, dir, forward != 0), so getDirection(..)[1] can be passed.
     */
    public Move1On2 getNeighbor(int x, int y, int dir, int forward) {
        return getNeighbor(x, y, dir, forward != 0);
    }

    /**
     * The squares from (x, y) along axis dir until the board ends: (x, y) itself first, then
     * its neighbour, and so on.
     */
    public Iterator<Move1On2> getDirectionsIterator(final int x, final int y, final int dir, final boolean goTowards) {
        return new Iterator<Move1On2>() {
            private Move1On2 next = new Move1On2(x, y);

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Move1On2 next() {
                Move1On2 ret = next;
                next = getNeighbor(ret.getX(), ret.getY(), dir, goTowards);
                return ret;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * For each axis, the first square of every line along it: the squares with no neighbour
     * behind them when walking forward (goTowards true) or backward (false).
     */
    public Vector<Vector<Move1On2>> getDirectionStart(boolean goTowards) {
        Vector<Vector<Move1On2>> ret = new Vector<>();
        for (int d = 0; d < axes.length; d++) {
            Vector<Move1On2> starts = new Vector<>();
            for (int x = 0; x < lenX; x++)
                for (int y = 0; y < lenY; y++)
                    if (inRange(x, y) && getNeighbor(x, y, d, !goTowards) == null)
                        starts.add(new Move1On2(x, y));
            ret.add(starts);
        }
        return ret;
    }

    /**
     * For each axis: {the line starts walking forward, the line starts walking backward}.
     */
    public Vector<Vector<Vector<Move1On2>>> getAllDirectionsStart() {
        Vector<Vector<Move1On2>> forward = getDirectionStart(true), backward = getDirectionStart(false);
        Vector<Vector<Vector<Move1On2>>> ret = new Vector<>();
        for (int d = 0; d < axes.length; d++) {
            Vector<Vector<Move1On2>> both = new Vector<>();
            both.add(forward.get(d));
            both.add(backward.get(d));
            ret.add(both);
        }
        return ret;
    }
}
