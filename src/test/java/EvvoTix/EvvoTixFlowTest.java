/*
 * Flow tests of EvvoTix on its 17x17 array. The cases are the start triangles for 2, 3, 4 and 6
 * players, a single step, a chain of jumps made with two taps, and a win by filling the target.
 * game() builds a game for two humans with feature {1}, and Rec records its sounds and end.
 */
package EvvoTix;

import GameEngine.BasicGameFlow;
import GameEngine.BasicGameFlowTest.Rec;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.MarksBoard;
import GameEngine.PlayerType;

import org.junit.Test;

import static GameEngine.BasicGameFlowTest.clear;
import static GameEngine.BasicGameFlowTest.state;
import static org.junit.Assert.*;

public class EvvoTixFlowTest {
    private Rec r = new Rec();

    private BasicGameFlow<?, Object>.BasicGameState game() {
        return state(new EvvoTixGame<>(), new int[]{1}, r, PlayerType.HUMAN, PlayerType.HUMAN);
    }

    @Test
    public void startTrianglesFor2346Players() {
        for (int n : new int[]{2, 3, 4, 6}) {
            BoardWithSolds b = new EvvoTixRules(4, n).initBoard();
            for (int p = 0; p < n; p++)
                assertEquals(10, b.countSold(p));
            // Pieces and empty squares add up to 121, so 4 players leave 81 empty squares.
            assertEquals(121 - 10 * n, b.countSold(-1));
        }
    }

    @Test
    public void aStepAndAChainOfJumps() {
        BasicGameFlow<?, Object>.BasicGameState s = game();
        s.start(false);
        MarksBoard m = s.getMarkBoard();
        s.onClick(9, 4);
        // Tapping a piece marks it with 100 and its step targets with 2.
        assertEquals(100, m.getMarkPower(9, 4));
        assertEquals(2, m.getMarkPower(8, 4));
        s.onClick(8, 4);
        assertEquals(0, s.getBoard().getPlayer(8, 4));
        assertEquals(-1, s.getBoard().getPlayer(9, 4));
        assertEquals(1, s.getTurn());
        assertEquals("walk", r.sounds.get(0));

        s = game();
        Board b = s.getBoard();
        clear(b);
        b.setSold(8, 8, 0);
        b.setSold(9, 8, 1);
        b.setSold(11, 8, 1);
        s.start(false);
        r.sounds.clear();
        // Two taps move (8,8) to (12,8) over (9,8) and (11,8). Each jump plays its own numbered
        // sound, and the replay keeps only the first and last squares.
        s.onClick(8, 8);
        s.onClick(12, 8);
        assertEquals(0, b.getPlayer(12, 8));
        assertEquals("[jump,1, jump,2]", r.sounds.toString());
        assertEquals("0:8,8,12,8", s.replayToStr());
    }

    @Test
    public void fillingTheTargetWins() {
        BasicGameFlow<?, Object>.BasicGameState s = game();
        Board b = s.getBoard();
        // Each square that held player 1 at the start now holds player 0 and the rest are emptied.
        // After that, (7,12) is emptied again and a piece is set on (8,12), so one step fills the
        // set and player 0 wins.
        for (int x = 0; x < 17; x++)
            for (int y = 0; y < 17; y++)
                b.setSold(x, y, b.getPlayer(x, y) == 1 ? 0 : -1);
        b.removeSold(7, 12);
        b.setSold(8, 12, 0);
        b.setSold(12, 4, 1);
        s.start(false);
        s.onClick(8, 12);
        s.onClick(7, 12);
        assertTrue(s.isGameOver());
        assertEquals(0, (int) r.end);
    }
}
