/*
 * Shared helpers for the game tests, plus tests of the flow itself. Rec serves at once as the
 * printer factory, the printer and the end-of-game listener given to a flow, so a test reads its
 * sounds list and end field. flow, state and players build games of given player types, clear
 * empties a board, pieces writes out each square's owner, and drop taps a column's landing square.
 * The tests cover saving and loading a SelvoNo game, replaying games of AIs step by step, and
 * stopping a game of AIs whose thread is interrupted.
 */
package GameEngine;

import GameEngine.Boards.Board;
import GameEngine.Boards.BoardBasic;
import GameEngine.Games.Game;
import GameEngine.Moves.Move1On2;

import Checkers.CheckersGame;
import EvvoTix.EvvoTixGame;
import SelvoNo.SelvoNoGame;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class BasicGameFlowTest {
    /** A printer with no movies that records sounds, and the end of the game. */
    public static class Rec implements GamePrinter, PrinterFactory<Object>, EndGame {
        public ArrayList<String> sounds = new ArrayList<>();
        /**
         * This stays null until endGame runs, so casting it to int in a test throws if the game
         * has not ended.
         */
        public Integer end;

        public GamePrinter getPrinter(BasicGameFlow<?, Object>.BasicGameState s, BoardBasic b, MarksBoard m, String str, Object g) {
            // Returns itself whatever the arguments, so each printer the flow asks for is this
            // recorder.
            return this;
        }

        public void remark() {
        }

        public void makeMove(Move1On2 from, Move1On2 to, int player, int index, int type, MoveOption mo) {
        }

        public void sound(String name) {
            sounds.add(name);
        }

        public void startMovie(double speed) {
        }

        public void click(int x, int y) {
        }

        public void endGame(int winner) {
            end = winner;
        }
    }

    public static Player[] players(PlayerType... types) {
        Player[] ps = new Player[types.length];
        for (int i = 0; i < ps.length; i++)
            ps[i] = new Player(i, types[i]);
        return ps;
    }

    public static BasicGameFlow<?, Object> flow(Game<Object> g, int[] f, Rec r, PlayerType... types) {
        return g.getFlow(players(types), f, 0, r);
    }

    /** A new, not yet started game of the given player types. */
    public static BasicGameFlow<?, Object>.BasicGameState state(Game<Object> g, int[] f, Rec r, PlayerType... types) {
        return flow(g, f, r, types).newGame(null, r);
    }

    public static void clear(Board b) {
        for (int x = 0; x < b.getLenX(); x++)
            for (int y = 0; y < b.getLenY(); y++)
                b.removeSold(x, y);
    }

    /**
     * Writes the owners of all squares column by column, with -1 for an empty square. It is used
     * only to compare two boards of the same game.
     */
    static String pieces(Board b) {
        String s = "";
        for (int x = 0; x < b.getLenX(); x++)
            for (int y = 0; y < b.getLenY(); y++)
                s += b.getPlayer(x, y);
        return s;
    }

    /** Taps the landing square of column x. */
    public static void drop(BasicGameFlow<?, Object>.BasicGameState s, int x) {
        Board b = s.getBoard();
        // Scans up from the last row to the first square that is in range and empty, so the column
        // must still have one.
        int y = b.getLenY() - 1;
        while (!b.inRange(x, y) || b.getPlayer(x, y) != -1)
            y--;
        s.onClick(x, y);
    }

    @Test
    public void saveThenLoadRestoresTurnPositionAndMoves() {
        Rec r = new Rec();
        Game<Object> g = new SelvoNoGame<>(SelvoNoGame.typeNormal);
        BasicGameFlow<?, Object> flow = flow(g, new int[]{1, 1}, r, PlayerType.HUMAN, PlayerType.HUMAN);
        BasicGameFlow<?, Object>.BasicGameState s = flow.newGame(null, r);
        s.start(false);
        drop(s, 3);
        drop(s, 3);
        drop(s, 4);
        BasicGameFlow<?, Object>.BasicGameState l = flow.loadGame(s.getSaveString(), null, r);
        l.start(true);
        // Three moves were made, so it is player 1's turn.
        assertEquals(1, l.getTurn());
        assertEquals(s.getBoard().makeString(), l.getBoard().makeString());
        // Replay entries take the form player:column and are separated by semicolons.
        assertEquals("0:3;1:3;0:4", l.replayToStr());
        // Column 4 holds one piece, so its next landing (4,4) is marked.
        assertEquals(1, l.getMarkBoard().getMarkPower(4, 4));
        drop(l, 4);
        assertEquals(1, l.getBoard().getPlayer(4, 4));
        // The flow's game string must come back unchanged after it is parsed into details and
        // written out again with the same features.
        assertEquals(flow.gameStr, g.typeToStr(g.strToGameDetails(flow.gameStr).getPlayers(), new int[]{1, 1}, 0));
    }

    @Test(timeout = 60000)
    public void replayStepsRebuildAGameOfAIs() {
        Object[][] games = {{new CheckersGame<>(CheckersGame.typeNormal), new int[]{0}}, {new SelvoNoGame<>(), new int[]{1, 1, 1}},
                {new EvvoTixGame<>(), new int[]{0}}};
        for (Object[] gf : games) {
            Rec r = new Rec();
            BasicGameFlow<?, Object> flow = flow((Game<Object>) gf[0], (int[]) gf[1], r, PlayerType.EASY, PlayerType.NORMAL);
            BasicGameFlow<?, Object>.BasicGameState s = flow.newGame(null, r);
            s.start(false);
            assertTrue(s.isGameOver());
            BasicGameFlow<?, Object>.BasicGameState p = flow.newReplay(s.replayToStr(), null, r);
            int i = 0;
            // replayStep returns true while it played a step. The number of steps must equal the
            // replay size, and the rebuilt board must match square by square.
            while (p.replayStep(i))
                i++;
            assertEquals(s.getReplaySize(), i);
            assertEquals(pieces(s.getBoard()), pieces(p.getBoard()));
        }
    }

    /** A game of AIs whose thread is interrupted (the game was left) stops after the move under way. */
    @Test
    public void aLeftGameOfAIsStops() {
        Rec r = new Rec();
        BasicGameFlow<?, Object>.BasicGameState s = state(new SelvoNoGame<>(), new int[]{0, 1, 1}, r, PlayerType.EASY, PlayerType.EASY);
        // The interrupt flag is set before start, so one AI move is played and then the game
        // stops. Thread.interrupted then finds the flag still set and clears it.
        Thread.currentThread().interrupt();
        s.start(false);
        assertTrue(Thread.interrupted());
        assertEquals(1, s.getReplaySize());
        assertEquals(1, s.getTurn());
    }
}
