/*
 * Tests of Galvinia and Ataxx, run on one GalviniaAllGames with feature 0 and 1. The cases are the
 * start corners for two and three players, copying to a near square and jumping to a far one,
 * turning adjacent enemy pieces, passing a player that has no pieces, winning by taking the last
 * enemy piece, and games of AIs that end, agree with the rules' winner and replay to the same
 * board. H builds a board holding only player 0 on (0,0), and the rules give it a copy target and
 * a square next to that target.
 */
package Galvinia;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.BasicGameFlowTest;
import GameEngine.BasicGameFlowTest.Rec;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import GameEngine.PlayerType;
import org.junit.Test;

import java.util.Arrays;

import static GameEngine.BasicGameFlowTest.clear;
import static GameEngine.BasicGameFlowTest.players;
import static org.junit.Assert.*;

/** Every case runs on both games: feature 0 Galvinia (hexagonal), 1 Ataxx (square). */
public class GalviniaTest {
    private final Rec rec = new Rec();
    private final GalviniaAllGames<Object> game = new GalviniaAllGames<>();

    private BasicGameFlow<?, Object> flow(int g, PlayerType... types) {
        return BasicGameFlowTest.flow(game, new int[]{g}, rec, types);
    }

    private BasicGameFlow<?, Object>.BasicGameState state(int g, PlayerType... types) {
        return flow(g, types).newGame(null, rec);
    }

    private static GalviniaRules rules(int g, int n) {
        // The board type comes from a new GalviniaAllGames, so these rules stand apart from any
        // flow, with n players.
        return new GalviniaRules(new GalviniaAllGames<>().getBoardType(new int[]{g}), n);
    }

    @Test
    public void startTwoAndThreePlayers() {
        for (int g = 0; g < 2; g++) {
            Move1On2[] c = rules(g, 2).corners();
            Board b2 = rules(g, 2).initBoard(), b3 = rules(g, 3).initBoard();
            for (int k = 0; k < 4; k++) {
                // With two players the corners go 0, 1, 0, 1. With three players corners 0 to 2
                // are filled and the fourth stays empty.
                assertEquals(k % 2, b2.getPlayer(c[k]));
                assertEquals(k < 3 ? k : -1, b3.getPlayer(c[k]));
            }
            // A two-player start has 4 pieces in all.
            assertEquals(4, b2.countSold(0) + b2.countSold(1));
        }
        // In the hexagonal game the third corner is (6,12).
        assertEquals(new Move1On2(6, 12), rules(0, 2).corners()[2]);
    }

    @Test
    public void copyJumpAndConversion() {
        for (int g = 0; g < 2; g++) {
            H h = new H(g, 2);
            var s = h.s;
            Move1On2 to = h.to, enemy = h.enemy;
            // Player 1 sits next to the copy target, so player 0's copy there turns it.
            h.b.setSold(enemy.getX(), enemy.getY(), 1);
            // Player 1 also gets corner c[2], so it still has a piece to jump with after it loses
            // one.
            h.b.setSold(h.c[2].getX(), h.c[2].getY(), 1);
            s.start(false);
            // Before any tap, player 0's movable piece is marked 1.
            assertEquals(1, s.getMarkBoard().getMark(0, 0));
            s.onClick(0, 0);
            // Once the piece is selected it is marked 100, its copy targets 2 and its jump targets
            // 3.
            assertEquals(100, s.getMarkBoard().getMark(0, 0));
            assertEquals(2, s.getMarkBoard().getMark(to.getX(), to.getY()));
            Move1On2 j = h.r.jumpTargets(h.b, 0, 0).get(0);
            assertEquals(3, s.getMarkBoard().getMark(j.getX(), j.getY()));
            s.onClick(to.getX(), to.getY());
            // A copy keeps the source piece, fills the target and turns the adjacent enemy to
            // player 0. The sound's name carries the count 1.
            assertEquals(0, h.b.getPlayer(0, 0));
            assertEquals(0, h.b.getPlayer(to));
            assertEquals(0, h.b.getPlayer(enemy));
            assertEquals("[takeEnemySolds1]", rec.sounds.toString());
            // Player 1 jumps from its corner.
            Move1On2 f = h.c[2], t = h.r.jumpTargets(h.b, f.getX(), f.getY()).get(0);
            s.onClick(f.getX(), f.getY());
            s.onClick(t.getX(), t.getY());
            // A jump empties the source square, and after player 1 moves the turn returns to
            // player 0.
            assertEquals(-1, h.b.getPlayer(f));
            assertEquals(1, h.b.getPlayer(t));
            assertEquals(0, s.getTurn());
            // The recorder is shared by both features, so the sounds are cleared before the next
            // one.
            rec.sounds.clear();
        }
    }

    @Test
    public void passEndAndWinner() {
        for (int g = 0; g < 2; g++) {
            // Player 1 has no piece, so it passes.
            H h = new H(g, 3);
            // With three players, player 2 holds the third corner and player 1 has no piece, so
            // after player 0's copy the turn skips to player 2.
            h.b.setSold(h.c[2].getX(), h.c[2].getY(), 2);
            h.s.start(false);
            h.s.onClick(0, 0);
            h.s.onClick(h.to.getX(), h.to.getY());
            assertEquals(2, h.s.getTurn());
            // Player 0 takes the last enemy piece and wins.
            h = new H(g, 2);
            // Player 1's only piece sits next to the copy target, so the copy turns it and player
            // 1 has no pieces left.
            h.b.setSold(h.enemy.getX(), h.enemy.getY(), 1);
            h.s.start(false);
            h.s.onClick(0, 0);
            h.s.onClick(h.to.getX(), h.to.getY());
            assertTrue(h.s.isGameOver());
            assertEquals(0, h.s.getWinner());
            assertEquals(0, (int) rec.end);
            assertTrue(rec.sounds.contains("takeAll"));
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aiLevelsPlayLegalMovesAndFinish() {
        for (int g = 0; g < 2; g++)
            for (int n = 2; n <= 3; n++) {
                GalviniaRules r = rules(g, n);
                for (PlayerType t : game.getPlayerTypes()) {
                    Board b = r.initBoard();
                    // Each level's move for player 1 on the start board must start from one of
                    // player 1's pieces and land on a copy or jump target of that square.
                    Move2On2 m = (Move2On2) ((BoardGameAI<Board>) game.getAI(players(new PlayerType[n]), new int[]{g}, 0, t)).aiPlay(b, 1);
                    assertEquals(1, b.getPlayer(m.getFirstMove1On2()));
                    assertTrue(r.copyTargets(b, m.getX1(), m.getY1()).contains(m.getSecMove1On2())
                            || r.jumpTargets(b, m.getX1(), m.getY1()).contains(m.getSecMove1On2()));
                }
                // These players are all AIs, so start plays until the game ends, and rec.end must
                // equal the winner the rules find on the final board.
                var s = n == 2 ? state(g, PlayerType.EASY, PlayerType.HARD) : state(g, PlayerType.EASY, PlayerType.NORMAL, PlayerType.EASY);
                s.start(false);
                assertTrue(s.isGameOver());
                assertEquals(r.winner(s.getBoard(), 0), (int) rec.end);
                // The replay is stepped until replayStep returns false and must end on the same
                // board.
                var replay = flow(g, new PlayerType[n]).newReplay(s.replayToStr(), null, w -> {});
                for (int i = 0; replay.replayStep(i); i++) ;
                assertEquals(s.getBoard().makeString(), replay.getBoard().makeString());
            }
    }

    /** A game of g for n humans, its board empty but for player 0 on (0, 0). */
    private class H {
        final BasicGameFlow<?, Object>.BasicGameState s;
        final Board b;
        final GalviniaRules r;
        final Move1On2[] c;
        /** A copy target of (0, 0) and an empty square next to it. */
        final Move1On2 to, enemy;

        H(int g, int n) {
            // All players are human, so after start the game waits for taps.
            PlayerType[] t = new PlayerType[n];
            Arrays.fill(t, PlayerType.HUMAN);
            s = state(g, t);
            b = s.getBoard();
            r = rules(g, n);
            c = r.corners();
            clear(b);
            b.setSold(0, 0, 0);
            // The rules give both targets after the clear, so they depend only on the lone piece
            // on (0,0).
            to = r.copyTargets(b, 0, 0).get(0);
            enemy = r.copyTargets(b, to.getX(), to.getY()).get(0);
        }
    }
}
