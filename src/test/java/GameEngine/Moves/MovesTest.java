/*
 * Checks value semantics of the moves: Move1On2 orders by x then y, is equal and hashes by value,
 * and prints as (x,y). MoveListOn2.addMove returns a longer list and leaves the list it was called
 * on unchanged.
 */
package GameEngine.Moves;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

import static org.junit.Assert.*;

public class MovesTest {

    @Test
    public void move1On2ValueAndOrder() {
        TreeSet<Move1On2> tree = new TreeSet<>(Arrays.asList(new Move1On2(2, 1), new Move1On2(1, 5), new Move1On2(2, 0)));
        // Sorted by x first, so (1,5) comes before (2,0).
        assertEquals("[(1,5), (2,0), (2,1)]", tree.toString());
        HashSet<Move1On2> set = new HashSet<>(tree);
        assertTrue(set.contains(new Move1On2(2, 0)));
        assertTrue(set.remove(new Move1On2(1, 5)));
        assertFalse(new Move1On2(1, 2).equals(new Move1On2(2, 1)));
        // These moves differ only in the second square, yet compare as distinct.
        assertEquals(2, new TreeSet<>(Arrays.asList(new Move2On2(1, 1, 0, 1), new Move2On2(1, 1, 1, 0))).size());
    }

    @Test
    public void addMoveKeepsReceiver() {
        MoveListOn2 a = new MoveListOn2(new Move2On2(0, 0, 2, 2));
        MoveListOn2 b = a.addMove(4, 4), c = a.addMove(new Move1On2(0, 4));
        // a still holds its two squares after both addMove calls.
        assertEquals(2, a.getSize());
        assertEquals(3, b.getSize());
        assertEquals(new Move1On2(4, 4), b.getLastMove1On2());
        assertEquals(0, c.getLastX());
        // The square before the appended (0,4) is (2,2), whose y is 2.
        assertEquals(2, c.getSecY());
        assertEquals(2, a.getLastX());
    }
}
