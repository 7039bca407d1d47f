/*
 * JUnit tests of the checkers flow, played by taps on a game that setUp builds. Each setUp clears
 * a new board, places pieces given as groups of four numbers (x, y, player, type) and starts the
 * game, so the fields s and b always hold the latest game. Rec records the sounds and the end of
 * the game. The cases are forced and chained captures on square and hex boards, the
 * longest-capture rule, kinging, losing with no move left, and the draw counter used by king
 * steps.
 */
package Checkers;

import GameEngine.BasicGameFlow;
import GameEngine.BasicGameFlowTest.Rec;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move2On2;
import GameEngine.PlayerType;

import org.junit.Test;

import static GameEngine.BasicGameFlowTest.clear;
import static GameEngine.BasicGameFlowTest.flow;
import static GameEngine.BasicGameFlowTest.players;
import static org.junit.Assert.*;

public class CheckersFlowTest {
    private Rec r = new Rec();
    private BasicGameFlow<?, Object>.BasicGameState s;
    private BoardWithOtherCounter b;

    /** A human game on an empty square 8x8 (or hex 6) board with pieces at x, y, player, type. */
    private void setUp(boolean hex, int... p) {
        setUp(flow(new CheckersGame<>(hex ? CheckersGame.typeHex : CheckersGame.typeNormal), new int[]{hex ? 0 : 1}, r, PlayerType.HUMAN, PlayerType.HUMAN), p);
    }

    private void setUp(BasicGameFlow<?, Object> flow, int... p) {
        s = flow.newGame(null, r);
        b = (BoardWithOtherCounter) s.getBoard();
        clear(b);
        for (int i = 0; i < p.length; i += 4)
            b.setSold(p[i], p[i + 1], p[i + 2], p[i + 3]);
        // Pieces are placed before start, so the game begins from this position.
        s.start(false);
    }

    private void tap(int... xy) {
        for (int i = 0; i < xy.length; i += 2)
            s.onClick(xy[i], xy[i + 1]);
    }

    @Test
    public void captureIsForcedAndChainsOnBothBoards() {
        // Player 0 is on (2,5) and (6,5), and player 1 is on (3,4) and (0,0). Only (2,5) can
        // capture, so only it is marked, and the tap from (6,5) to (7,4) leaves (6,5) where it
        // was.
        setUp(false, 2, 5, 0, 0, 6, 5, 0, 0, 3, 4, 1, 0, 0, 0, 1, 0);
        MarksBoard m = s.getMarkBoard();
        assertEquals(1, m.getMarkPower(2, 5));
        assertEquals(0, m.getMarkPower(6, 5));
        tap(6, 5, 7, 4);
        assertEquals(0, b.getPlayer(6, 5));
        tap(2, 5, 4, 3);
        // The captured piece is removed and the turn passes to player 1.
        assertEquals(-1, b.getPlayer(3, 4));
        assertEquals(1, s.getTurn());

        // After the jump from (1,7) to (3,5) a second capture over (4,4) is open, so the turn
        // stays with player 0 and the next landing (5,3) is marked with power 2.
        setUp(false, 1, 7, 0, 0, 2, 6, 1, 0, 4, 4, 1, 0, 0, 0, 1, 0);
        tap(1, 7, 3, 5);
        assertEquals(0, s.getTurn());
        assertEquals(2, s.getMarkBoard().getMarkPower(5, 3));
        tap(5, 3);
        assertEquals(0, b.getPlayer(5, 3));
        assertEquals(1, b.countSold(1));
        // The whole chain is a single replay entry that lists each landing square.
        assertEquals("0:L1,7,3,5,5,3", s.replayToStr());

        // On the hex board (4,8) has no capture and gets no mark, while (2,8) jumps over (2,6) to
        // (2,4).
        setUp(true, 2, 8, 0, 0, 4, 8, 0, 0, 2, 6, 1, 0, 5, 1, 1, 0);
        assertEquals(0, s.getMarkBoard().getMarkPower(4, 8));
        tap(2, 8, 2, 4);
        assertEquals(0, b.getPlayer(2, 4));
        assertEquals(-1, b.getPlayer(2, 6));

        // Under the longest-capture rule a single jump is a whole move.
        CheckersRules max = new CheckersRules(new CheckersTypeCheckers(8, false, 0) {
            @Override
            public boolean haveToEatMax() {
                return true;
            }
        });
        // setUp is used only to get a board here; max is applied to it directly, not through the
        // flow.
        setUp(false, 2, 5, 0, 0, 3, 4, 1, 0);
        assertEquals("[(2,5)-(4,3)]", max.allMoves(b, 0).toString());
    }

    @Test
    public void kingingThenAPlayerWhoCannotMoveLoses() {
        // The step to (2,0) makes player 0's piece a king (type 1). Player 1, left with no move,
        // loses, so r.end is 0 and the king sound is played.
        setUp(false, 1, 1, 0, 0, 7, 7, 1, 0);
        tap(1, 1, 2, 0);
        assertEquals(1, b.getType(2, 0));
        assertTrue(s.isGameOver());
        assertEquals(0, (int) r.end);
        assertTrue(r.sounds.contains("king"));
    }

    @Test
    public void kingStepsUseTheDrawCounter() {
        setUp(false, 3, 3, 0, 1, 0, 0, 1, 0);
        b.setGeneralCounter(2);
        // A king step lowers the counter by one, from 2 to 1.
        tap(3, 3, 4, 2);
        assertEquals(1, b.getGeneralCounter());
        // A man's step lifts the counter above 1 again.
        tap(0, 0, 1, 1);
        assertTrue(b.getGeneralCounter() > 1);
        b.setGeneralCounter(1);
        // With the counter at 1, one more king step ends the game with no winner, so r.end is -1.
        tap(4, 2, 3, 3);
        assertEquals(-1, (int) r.end);

        // A flying king's long slide is a step, whether the flow or the rules play it.
        CheckersRules flying = new CheckersRules(new CheckersTypeCheckers(8, true, 0));
        // The flow is built directly with the flying rules, with kings for player 0 at (0,7) and
        // for player 1 at (1,0).
        setUp(new CheckersFlow<>(new CheckersGame<>(CheckersGame.typeNormal), players(PlayerType.HUMAN, PlayerType.HUMAN), flying, r, ""), 0, 7, 0, 1, 1, 0, 1, 1);
        b.setGeneralCounter(5);
        s.playMove(0, new Move2On2(0, 7, 3, 4));
        // The second slide is played by the rules alone, without the flow. It still lowers the
        // counter, so two slides take it from 5 to 3.
        flying.playTurn(b, 1, new Move2On2(1, 0, 4, 3));
        assertEquals(0, b.getPlayer(3, 4));
        assertEquals(1, b.getPlayer(4, 3));
        assertEquals(3, b.getGeneralCounter());
    }
}
