/*
 * Plays Reversi through BasicGameFlow with the shared Rec recorder, and checks positions against
 * ReversiRules directly. state builds a game state for two player types with no features. set
 * empties a board and places pieces from flat x,y arrays before start is called, so start sees the
 * prepared position. The tests cover the opening and its marks, flips along several lines, a pass
 * that leads to the end and winner, and an AI game that ends and replays to the same board.
 */
package Reversi;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.BasicGameFlowTest;
import GameEngine.BasicGameFlowTest.Rec;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move1On2;
import GameEngine.PlayerType;
import org.junit.Test;

import static GameEngine.BasicGameFlowTest.clear;
import static org.junit.Assert.*;

public class ReversiTest {
    /**
     * Collects the sounds and the end result reported by the flow.
     */
    private final Rec r = new Rec();
    private final ReversiGame<Object> game = new ReversiGame<>();
    /**
     * Built from the game's own type, so rule checks use the same variant that the flow plays.
     */
    private final ReversiRules rules = new ReversiRules(game.getReversiType());

    private BasicGameFlow<?, Object>.BasicGameState state(PlayerType p0, PlayerType p1) {
        return BasicGameFlowTest.state(game, new int[0], r, p0, p1);
    }

    /** An empty board with pieces of player 0 at a and of player 1 at b, as {x, y, ...}. */
    private static void set(Board board, int[] a, int[] b) {
        clear(board);
        for (int i = 0; i < a.length; i += 2) board.setSold(a[i], a[i + 1], 0);
        for (int i = 0; i < b.length; i += 2) board.setSold(b[i], b[i + 1], 1);
    }

    @Test
    public void startAndIllegalSquare() {
        var s = state(PlayerType.HUMAN, PlayerType.HUMAN);
        s.start(false);
        Board b = s.getBoard();
        // The opening has player 1 on one diagonal of the centre and player 0 on the other.
        assertEquals(1, b.getPlayer(3, 3));
        assertEquals(1, b.getPlayer(4, 4));
        assertEquals(0, b.getPlayer(3, 4));
        assertEquals(0, b.getPlayer(4, 3));
        assertEquals(4, rules.allMoves(b, 0).size());
        // A mark holds how many pieces the move would flip: (3,2) flips only (3,3).
        assertEquals(1, s.getMarkBoard().getMark(3, 2));
        s.onClick(0, 0);
        // (0,0) flips nothing and (3,3) is occupied, so both clicks are ignored: the turn stays
        // with 0 and the four pieces stay (64 - 4 = 60 empty).
        s.onClick(3, 3);
        assertEquals(0, s.getTurn());
        assertEquals(60, b.countSold(-1));
        s.onClick(3, 2);
        assertEquals(0, b.getPlayer(3, 3));
        assertEquals(1, s.getTurn());
    }

    @Test
    public void flipInSeveralDirections() {
        var s = state(PlayerType.HUMAN, PlayerType.HUMAN);
        Board b = s.getBoard();
        set(b, new int[]{0, 2, 2, 0, 5, 5, 7, 7}, new int[]{1, 2, 2, 1, 3, 3, 4, 4, 3, 2, 6, 7});
        s.start(false);
        // From (2,2), player 0 flanks (1,2) via (0,2), (2,1) via (2,0), and (3,3) with (4,4) via
        // (5,5): 4 flips.
        assertEquals(4, s.getMarkBoard().getMark(2, 2));
        s.onClick(2, 2);
        for (int[] f : new int[][]{{1, 2}, {2, 1}, {3, 3}, {4, 4}, {2, 2}})
            assertEquals(0, b.getPlayer(f[0], f[1]));
        // (3,2) is not closed off by a piece of player 0, so it keeps its owner.
        assertEquals(1, b.getPlayer(3, 2));
        assertEquals("[takeEnemySolds1]", r.sounds.toString());
    }

    @Test
    public void passThenEndAndWinner() {
        var s = state(PlayerType.HUMAN, PlayerType.HUMAN);
        set(s.getBoard(), new int[]{0, 0, 0, 7}, new int[]{1, 0, 1, 7});
        s.start(false);
        // (2,0) flips (1,0). Player 1 is then left with only (1,7), which cannot flank (0,7)
        // because that would need a square off the board.
        s.onClick(2, 0);
        // Player 1 has no move and passes.
        assertEquals(0, s.getTurn());
        assertFalse(s.isGameOver());
        // This flips (1,7), leaving player 1 with no pieces, so the game ends with player 0 as
        // winner.
        s.onClick(2, 7);
        assertTrue(s.isGameOver());
        assertEquals(0, s.getWinner());
        assertEquals(0, (int) r.end);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aiLevelsPlayLegalMovesAndFinish() {
        for (PlayerType t : game.getPlayerTypes()) {
            Board b = rules.initBoard();
            // For every player type, the AI's opening move must flip at least one piece, so it is
            // a legal move.
            Move1On2 m = rules.toSquare(((BoardGameAI<Board>) game.getAI(null, new int[0], 0, t)).aiPlay(b, 0));
            assertFalse(rules.toFlip(b, 0, m.getX(), m.getY()).isEmpty());
        }
        // With no human player, start plays the whole game before it returns.
        var s = state(PlayerType.EASY, PlayerType.HARD);
        s.start(false);
        assertTrue(s.isGameOver());
        assertTrue(rules.isEnd(s.getBoard(), 0));
        assertEquals(rules.winner(s.getBoard(), 0), (int) r.end);
        // A replay is rebuilt from the saved string by a separate two-human flow; replayStep
        // returns false once no moves remain.
        var replay = BasicGameFlowTest.flow(game, new int[0], r, PlayerType.HUMAN, PlayerType.HUMAN).newReplay(s.replayToStr(), null, w -> {});
        for (int i = 0; replay.replayStep(i); i++) ;
        assertEquals(s.getBoard().makeString(), replay.getBoard().makeString());
    }
}
