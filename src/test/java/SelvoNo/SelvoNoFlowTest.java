/*
 * Plays the drop game SelvoNo through the shared test flow. play builds a two-human state for a
 * board type with features {1, 1}, starts it, then drops into the given columns in turn. The tests
 * check that four in a line ends the game and marks the line, on both the square and hex boards,
 * and that a full column refuses further drops.
 */
package SelvoNo;

import GameEngine.BasicGameFlow;
import GameEngine.BasicGameFlowTest.Rec;
import GameEngine.Boards.Board;
import GameEngine.PlayerType;

import org.junit.Test;

import static GameEngine.BasicGameFlowTest.drop;
import static GameEngine.BasicGameFlowTest.state;
import static org.junit.Assert.*;

public class SelvoNoFlowTest {
    /**
     * Not final: the first test swaps in a fresh recorder for its second game.
     */
    private Rec r = new Rec();

    private BasicGameFlow<?, Object>.BasicGameState play(int type, int... columns) {
        BasicGameFlow<?, Object>.BasicGameState s = state(new SelvoNoGame<>(type), new int[]{1, 1}, r, PlayerType.HUMAN, PlayerType.HUMAN);
        s.start(false);
        for (int x : columns)
            drop(s, x);
        return s;
    }

    @Test
    public void aLineOfFourWinsOnBothBoards() {
        // Player 0 fills columns 0 to 2 of the bottom row y = 5, and player 1 stacks above at y =
        // 4.
        BasicGameFlow<?, Object>.BasicGameState s = play(SelvoNoGame.typeNormal, 0, 0, 1, 1, 2, 2);
        assertNull(r.end);
        drop(s, 3);
        assertEquals(0, (int) r.end);
        Board b = s.getBoard();
        // The four winning squares get type 1.
        for (int x = 0; x < 4; x++)
            assertEquals(1, b.getType(x, 5));
        // Player 1's piece at (0,4) is not part of the line and keeps type 0.
        assertEquals(0, b.getType(0, 4));
        assertTrue(r.sounds.contains("victory"));

        r = new Rec();
        // Player 0 drops into column 0 four times and player 1 into column 1 three times, so the
        // vertical line in column 0 wins.
        s = play(SelvoNoGame.typeHex, 0, 1, 0, 1, 0, 1, 0);
        assertEquals(0, (int) r.end);
        assertEquals(1, s.getBoard().getType(0, 5));
    }

    @Test
    public void aFullColumnIsRefused() {
        // Six drops fill the six rows of column 0, alternating players, so the top piece belongs
        // to player 1.
        BasicGameFlow<?, Object>.BasicGameState s = play(SelvoNoGame.typeNormal, 0, 0, 0, 0, 0, 0);
        for (int y = 0; y < 6; y++)
            assertEquals(0, s.getMarkBoard().getMarkPower(0, y));
        // The refused click changes neither the turn, nor the top piece, nor the six recorded
        // moves.
        s.onClick(0, 0);
        assertEquals(0, s.getTurn());
        assertEquals(1, s.getBoard().getPlayer(0, 0));
        assertEquals(6, s.getReplaySize());
    }
}
