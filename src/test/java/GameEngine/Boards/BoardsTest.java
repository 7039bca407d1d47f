/*
 * Tests the Board family: copying, piece counts, and round trips through makeString and
 * readString. Each test builds a board, changes it, writes it to a string and reads that into a
 * new board of the same BoardType. It then checks that pieces, types and counters survive, and
 * that copies do not share state with their source.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import org.junit.Test;

import java.util.Iterator;

import static org.junit.Assert.*;

public class BoardsTest {

    @Test
    public void boardStringAndCount() {
        Board b = new Board(new BoardTypeHexagon2(7, 12, false));
        // countSold(-1) counts empty squares; the 7 by 12 hexagon board has 42 squares, all empty
        // at first.
        assertEquals(42, b.countSold(-1));
        b.setSold(2, 7, 0);
        // The four-argument form also gives the piece type, read back as 1 by getType.
        b.setSold(3, 4, 1, 1);
        Board c = b.copy();
        c.removeSold(2, 7);
        // Removing from the copy leaves the original's piece in place.
        assertEquals(0, b.getPlayer(2, 7));
        String s = b.makeString();
        // The board string must not contain these separator characters.
        assertFalse(s.contains("#") || s.contains(";") || s.contains(":"));
        Board r = new Board(b.getBoardType());
        r.readString(s);
        assertEquals(s, r.makeString());
        assertEquals(1, r.getType(3, 4));
        // Two pieces were placed on 42 squares, so 40 remain empty.
        assertEquals(40, r.countSold(-1));
        // -1 is the player of an empty square.
        assertEquals(-1, r.getPlayer(0, 0));
    }

    @Test
    public void otherCounter() {
        BoardWithOtherCounter b = new BoardWithOtherCounter(new BoardTypeSquare(8, 8, true), 1, 0, 2);
        b.setGeneralCounter(50);
        // 50 - 1 = 49, which must survive the string round trip.
        b.addGeneralCounter(-1);
        b.setSold(1, 1, 1);
        // moveSold leaves the source square empty, which is checked as -1 below.
        b.moveSold(new Move1On2(1, 1), new Move1On2(2, 2));
        b.changeType(2, 2, 1);
        BoardWithOtherCounter r = new BoardWithOtherCounter(b.getBoardType(), 1, 0, 2);
        r.readString(b.makeString());
        assertEquals(49, r.getGeneralCounter());
        // countSold(1, 1) counts pieces of player 1 with type 1; only the moved and retyped piece
        // at (2,2) matches.
        assertEquals(1, r.countSold(1, 1));
        assertEquals(-1, r.getPlayer(1, 1));
        BoardWithOtherCounter snap = r.copy();
        r.removeSold(2, 2);
        // setAllBoard restores the whole board from the snapshot taken before the removal.
        r.setAllBoard(snap);
        assertEquals(1, r.getPlayer(2, 2));
    }

    @Test
    public void soldsLists() {
        BoardWithSolds b = new BoardWithSolds(new BoardTypeHexagon1(4, 4), 2, 10);
        b.setSold(new Move1On2(8, 8), 0);
        b.setSold(new Move1On2(9, 8), 1);
        // Moving (8,8) to (7,8) must update player 0's piece list as well as the board.
        b.moveSold(new Move2On2(8, 8, 7, 8));
        Iterator<Move1On2> it = b.getSoldsIterator(0);
        assertEquals(new Move1On2(7, 8), it.next());
        assertFalse(it.hasNext());
        BoardWithSolds r = new BoardWithSolds(b.getBoardType(), 2, 10);
        // Reading the string rebuilds each player's piece list, not just the squares.
        r.readString(b.copy().makeString());
        assertEquals(new Move1On2(9, 8), r.getSoldsIterator(1).next());
        // 121 squares less the two pieces.
        assertEquals(119, r.countSold(-1));
    }
}
