/*
 * Checks the AI levels on Checkers (square and hex), SelvoNo (two feature arrays) and EvvoTix (2
 * and 3 players). For each level, the first move for player 0 on the start board must pass the
 * game's own legality check. Games played only by AIs must end with the winner that Rec recorded,
 * and the chosen move's bonus must steer the search. play builds an AI of a single level for n
 * players and asks it to move for player 0.
 */
package GameEngine.AI;

import Checkers.CheckersGame;
import Checkers.CheckersRules;
import Checkers.CheckersTypeCheckers;
import Checkers.CheckersTypeCheckersHex;
import EvvoTix.EvvoTixGame;
import EvvoTix.EvvoTixRules;
import SelvoNo.SelvoNoGame;
import SelvoNo.SelvoNoRules;

import GameEngine.BasicGameFlow;
import GameEngine.BasicGameFlowTest;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.Games.Game;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;
import GameEngine.Moves.MoveListOn2;
import GameEngine.PlayerType;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class AILevelsTest {
    private static Move play(Game<Object> g, int n, int[] f, PlayerType t, Board b) {
        PlayerType[] ts = new PlayerType[n];
        Arrays.fill(ts, t);
        // Every player gets the same level t, and aiPlay(b, 0) asks for player 0's move.
        BoardGameAI ai = g.getAI(BasicGameFlowTest.players(ts), f, 0, t);
        return ai.aiPlay(b, 0);
    }

    @Test
    public void everyLevelPlaysALegalMove() {
        for (PlayerType t : PlayerType.all()) {
            for (int hex = 0; hex < 2; hex++) {
                CheckersRules cr = new CheckersRules(hex == 0 ? new CheckersTypeCheckers(8, false, 0) : new CheckersTypeCheckersHex(6, false, 0));
                BoardWithOtherCounter cb = cr.initBoard();
                MoveListOn2 cm = (MoveListOn2) play(new CheckersGame<>(hex), 2, new int[]{1 - hex}, t, cb);
                // The move is checked by its first square and its last landing, which must be
                // among whereCanSoldGo from that first square.
                assertTrue(cr.whereCanSoldGo(cb, 0, cm.getFirstX(), cm.getFirstY()).contains(cm.getLastMove1On2()));
            }
            SelvoNoGame<Object> sg = new SelvoNoGame<>();
            for (int[] f : new int[][]{{0, 1, 1}, {1, 1, 1}}) {
                SelvoNoRules sr = new SelvoNoRules(sg.getBoardType(f), 4);
                Board sb = sr.initBoard();
                // legalPlay judges the AI's move on the same start board.
                assertTrue(sr.legalPlay(sb, 0, play(sg, 2, f, t, sb)));
            }
            for (int n : new int[]{2, 3}) {
                EvvoTixRules er = new EvvoTixRules(4, n);
                BoardWithSolds eb = er.initBoard();
                assertTrue(er.legalPlay(eb, 0, play(new EvvoTixGame<>(), n, new int[]{1}, t, eb)));
            }
        }
    }

    @Test(timeout = 120000)
    public void gamesOfAIsEnd() {
        // Each row holds a game, a feature array and a player count. The players take the first
        // levels of types in order, so two players are HARD and EASY.
        Object[][] games = {{new CheckersGame<>(CheckersGame.typeHex), new int[]{0}, 2}, {new SelvoNoGame<>(), new int[]{0, 1, 1}, 2},
                {new EvvoTixGame<>(), new int[]{0}, 3}};
        PlayerType[] types = {PlayerType.HARD, PlayerType.EASY, PlayerType.NORMAL};
        for (Object[] gf : games) {
            BasicGameFlowTest.Rec r = new BasicGameFlowTest.Rec();
            BasicGameFlow<?, Object>.BasicGameState s = BasicGameFlowTest.state((Game<Object>) gf[0], (int[]) gf[1], r,
                    Arrays.copyOf(types, (int) gf[2]));
            s.start(false);
            assertTrue(s.isGameOver());
            // The winner reported to Rec must equal the state's own winner.
            assertEquals(s.getWinner(), (int) r.end);
        }
    }

    /** lastBonus counts for the move being chosen: Four In A Row's preferred columns, Chinese Checkers' rear pieces. */
    @Test(timeout = 300000)
    public void theBonusOfTheChosenMoveSteersTheSearch() {
        SelvoNoGame<Object> sg = new SelvoNoGame<>();
        int[] f = {0, 1, 1};
        Board empty = new SelvoNoRules(sg.getBoardType(f), 4).initBoard();
        // On an empty SelvoNo board HARD drops in column 3, and NORMAL drops in column 2 or 5.
        assertEquals(3, ((Move1On1) play(sg, 2, f, PlayerType.HARD, empty)).getX());
        int normal = ((Move1On1) play(sg, 2, f, PlayerType.NORMAL, empty)).getX();
        assertTrue(normal == 2 || normal == 5);

        BasicGameFlowTest.Rec r = new BasicGameFlowTest.Rec();
        BasicGameFlow<?, Object>.BasicGameState s = BasicGameFlowTest.state(new EvvoTixGame<>(), new int[]{1}, r,
                PlayerType.HARD, PlayerType.HARD);
        s.start(false);
        assertTrue(s.isGameOver());
        // Two HARD players of EvvoTix must reach an end with a winner, not -1.
        assertNotEquals(-1, s.getWinner());
    }
}
