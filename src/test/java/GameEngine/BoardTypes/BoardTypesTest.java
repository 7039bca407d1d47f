/*
 * Checks the board geometries: a square board, two hexagon layouts that use every other cell, and
 * a star-shaped hexagon board. Each test probes neighbour steps by direction and which cells are
 * in range. Then checkLines walks every line from its listed starting squares, in both
 * orientations, and confirms the lines cover the board with no overlap. The step helper turns a
 * DirectionType into the offset pair from getDirection and asks getNeighbor for the square, which
 * is null off the board.
 */
package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;
import org.junit.Test;

import java.util.HashSet;
import java.util.Iterator;

import static org.junit.Assert.*;

public class BoardTypesTest {

    private static Move1On2 step(BoardType t, int x, int y, DirectionType d) {
        // getDirection yields the offset pair that the four-argument getNeighbor takes as its last
        // two arguments.
        int[] dir = t.getDirection(d);
        return t.getNeighbor(x, y, dir[0], dir[1]);
    }

    /** Every square is on exactly one line per axis; lines start at getDirectionStart. */
    private static void checkLines(BoardType t, int squares) {
        // Both orientations must give a complete set of lines, so each is checked separately.
        for (boolean forward : new boolean[]{true, false})
            for (int d = 0; d < t.getCountDirections(); d++) {
                // A fresh set for each direction, since a square lies on one line per axis, not
                // one line overall.
                HashSet<Move1On2> seen = new HashSet<>();
                for (Move1On2 s : t.getDirectionStart(forward).get(d)) {
                    Iterator<Move1On2> it = t.getDirectionsIterator(s.getX(), s.getY(), d, forward);
                    // An iterator's first element is the start square itself, so the start is
                    // counted before the rest of the line.
                    assertEquals(s, it.next());
                    seen.add(s);
                    // add returns false for a square already seen, so two lines of the same
                    // direction sharing a square fail here.
                    while (it.hasNext())
                        assertTrue(seen.add(it.next()));
                }
                // With no duplicates allowed, reaching the full count means every square is on
                // exactly one line of this direction.
                assertEquals(squares, seen.size());
            }
    }

    @Test
    public void square() {
        // 8 by 6 gives the 48 squares checked at the end.
        BoardType t = new BoardTypeSquare(8, 6, true);
        assertEquals(4, t.getCountDirections());
        // upLeft from (3,3) lowers both coordinates by one, giving (2,2); the other diagonals
        // follow the same pattern.
        assertEquals(new Move1On2(2, 2), step(t, 3, 3, DirectionType.upLeft));
        assertEquals(new Move1On2(4, 2), step(t, 3, 3, DirectionType.upRight));
        assertEquals(new Move1On2(2, 4), step(t, 3, 3, DirectionType.downLeft));
        assertEquals(new Move1On2(4, 4), step(t, 3, 3, DirectionType.downRight));
        // From x = 0, upLeft would reach x = -1, so there is no neighbour.
        assertNull(step(t, 0, 3, DirectionType.upLeft));
        // The overload taking a direction index and a boolean also gives null here, from the
        // corner square (7,5).
        assertNull(t.getNeighbor(7, 5, 0, true));
        checkLines(t, 48);
    }

    @Test
    public void hexagon2() {
        BoardType even = new BoardTypeHexagon2(6, 12, true), odd = new BoardTypeHexagon2(7, 12, false);
        // The boolean picks the parity of x + y: on even, (1,3) and (4,2) have an even sum and are
        // in, while (1,2) is out; on odd, the reverse holds. That is why 6 by 12 holds 36 squares
        // and 7 by 12 holds 42.
        assertTrue(even.inRange(1, 3) && even.inRange(4, 2) && !even.inRange(1, 2));
        assertTrue(odd.inRange(2, 7) && odd.inRange(3, 4) && !odd.inRange(3, 3));
        // Three axes, although six DirectionType values are stepped below.
        assertEquals(3, even.getCountDirections());
        // up and down move y by 2, since each column only uses every other row: (1,3) goes to
        // (1,1) and (1,5).
        assertEquals(new Move1On2(1, 1), step(even, 1, 3, DirectionType.up));
        assertEquals(new Move1On2(1, 5), step(even, 1, 3, DirectionType.down));
        assertEquals(new Move1On2(0, 2), step(even, 1, 3, DirectionType.upLeft));
        assertEquals(new Move1On2(2, 2), step(even, 1, 3, DirectionType.upRight));
        assertEquals(new Move1On2(2, 4), step(even, 1, 3, DirectionType.downRight));
        // From (1,1), up would reach y = -1.
        assertNull(step(even, 1, 1, DirectionType.up));
        checkLines(even, 36);
        checkLines(odd, 42);
        // (1,1) to (1,5) is 4 rows apart, so two vertical steps.
        assertEquals(2, BoardTypeHexagon2.distance(1, 1, 1, 5));
        assertEquals(2, BoardTypeHexagon2.distance(0, 0, 2, 2));
        // One diagonal step covers dx 1 and dy 1; the remaining dy of 4 is two vertical steps, for
        // 3 in all.
        assertEquals(3, BoardTypeHexagon2.distance(1, 1, 2, 6));
        assertEquals(1, BoardTypeHexagon2.distance(3, 3, 2, 4));
    }

    @Test
    public void hexagon1Star() {
        BoardType t = new BoardTypeHexagon1(4, 4);
        // The board is 17 wide, but only 121 of its 289 cells are in range.
        assertEquals(17, t.getLenX());
        int count = 0;
        for (int x = 0; x < 17; x++)
            for (int y = 0; y < 17; y++)
                if (t.inRange(x, y))
                    count++;
        assertEquals(121, count);
        // The points of the star, such as (4,0), are in range, while corners such as (8,0) and
        // (16,16) are not.
        assertTrue(t.inRange(4, 0) && t.inRange(0, 4) && t.inRange(12, 4) && !t.inRange(8, 0) && !t.inRange(16, 16));
        // Direction 0 in the true orientation adds one to x.
        assertEquals(new Move1On2(9, 8), t.getNeighbor(8, 8, 0, true));
        assertEquals(new Move1On2(7, 7), step(t, 8, 8, DirectionType.upLeft));
        checkLines(t, 121);
    }
}
