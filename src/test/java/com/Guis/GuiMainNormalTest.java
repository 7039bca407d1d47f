/*
 * Drives the game screen under Robolectric. open taps a game button on the first screen with sound
 * and animation off. tapRow maps setup rows to screen heights, and start taps the Start row and
 * waits until a move is marked or the game is over. Moves are played with tapSquare, which finds a
 * square's pixels through the printer. waitFor polls a condition while sleeping and advancing the
 * main looper, since AI turns and screen updates finish asynchronously. open sets the fields
 * activity and g, which every helper uses afterwards.
 */
package com.Guis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;
import GameEngine.PlayerType;

import com.Printer.AndroidPrinter;
import com.miridex.android.MotB.MotBRun;
import com.miridex.android.MotB.MotBStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The game screen: setup, play by taps, AIs, the end and its score, Continue and replay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuiMainNormalTest {
    /**
     * First-screen button positions, in thousandths, of Reversi and Four In A Row.
     */
    private static final int REVERSI_X = 730, REVERSI_Y = 220, ROW_X = 730, ROW_Y = 460;
    private MotBStart activity;
    private GuiMainNormal g;

    /** Opens the game of the first screen's button at (x, y), animations and sound off. */
    private void open(int x, int y) {
        activity = Robolectric.setupActivity(MotBStart.class);
        GameConfig.get(activity).setAnimationOn(false);
        GameConfig.get(activity).setSoundOn(false);
        MotBRun.tap(MotBRun.content(activity), x, y);
        g = (GuiMainNormal) activity.getCurrentGui();
    }

    /** Taps setup row i (0 = the first option; after the options, the Start row) at x thousandths. */
    private void tapRow(int i, int x) {
        int n = g.types.length + g.features.length + g.guiFeatures.length;
        // The height is split into n + 3 equal slots, and row i sits at slot i + 1.5: with n = 5,
        // row 0 is at 187 and the Start row (i = 5) at 812.
        MotBRun.tap(g, x, (int) ((i + 1.5) * 1000 / (n + 3)));
    }

    private void start() throws InterruptedException {
        // The Start row is tapped at 250, while the Continue tests tap the same row at 500.
        tapRow(g.types.length + g.features.length + g.guiFeatures.length, 250);
        waitFor(() -> g.state.isGameOver() || hasMark());
    }

    private static void waitFor(BooleanSupplier c) throws InterruptedException {
        // Up to 6000 rounds of 10 ms, about a minute. The real sleep lets background work
        // progress, and idleFor runs main-looper tasks that fall due in that time.
        for (int i = 0; i < 6000 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test if the condition never held.
        assertTrue(c.getAsBoolean());
    }

    private Move1On2 marked() {
        // Returns the first marked square in x-then-y order, or null when nothing is marked.
        MarksBoard m = g.state.getMarkBoard();
        for (int x = 0; x < m.getLenX(); x++)
            for (int y = 0; y < m.getLenY(); y++)
                if (m.isMark(x, y))
                    return new Move1On2(x, y);
        return null;
    }

    private boolean hasMark() {
        return marked() != null;
    }

    /** Taps the middle of the pixels that the printer maps to square s. */
    private void tapSquare(Move1On2 s) {
        AndroidPrinter p = (AndroidPrinter) g.state.getPrinter();
        // Averages every second pixel that maps to s; long sums avoid overflow on large screens.
        long sx = 0, sy = 0, n = 0;
        for (int px = 0; px < g.getWidth(); px += 2)
            for (int py = 0; py < g.getHeight(); py += 2)
                if (s.equals(p.realXAndY(px, py))) {
                    sx += px;
                    sy += py;
                    n++;
                }
        // The square must be visible somewhere on the screen.
        assertTrue(n > 0);
        // Converts the average pixel back to thousandths for MotBRun.tap.
        MotBRun.tap(g, (int) (sx * 1000 / n / g.getWidth()), (int) (sy * 1000 / n / g.getHeight()));
    }

    /** Four In A Row of two Easy AIs, played to its end. */
    private void aiOnlyGame() throws InterruptedException {
        open(ROW_X, ROW_Y);
        // One tap on row 0 changes player 0 from human to Easy, so both players are Easy.
        tapRow(0, 500);
        assertEquals(PlayerType.EASY, g.types[0]);
        start();
        waitFor(() -> g.state.isGameOver());
        // Lets work still running after the game's end finish before the looper is drained.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle(); // the Replay button is posted at the end
    }

    /** Who holds each square (the end also marks the winning line, which a replay does not). */
    private String pieces() {
        // Lists the owners column by column, so two boards compare as strings.
        BoardBasic b = g.state.getBoard();
        String s = "";
        for (int x = 0; x < b.getLenX(); x++)
            for (int y = 0; y < b.getLenY(); y++)
                s += b.getPlayer(x, y) + ",";
        return s;
    }

    @Test
    public void setupOptionsChange() {
        open(270, 460); // Checkers: players, board type, board size (dependent)
        assertArrayEquals(new PlayerType[]{PlayerType.HUMAN, PlayerType.EASY}, g.types);
        assertArrayEquals(new int[]{0, 1}, g.features);
        // Row 1 changes player 1's type and row 0 player 0's type, each one step along.
        tapRow(1, 500);
        tapRow(0, 500);
        assertArrayEquals(new PlayerType[]{PlayerType.EASY, PlayerType.NORMAL}, g.types);
        tapRow(2, 500);
        assertArrayEquals(new int[]{1, 0}, g.features); // hex offers size 6 only
        tapRow(3, 500);
        // With the hex board, size 0 is the only choice, so a tap on the size row changes nothing.
        assertArrayEquals(new int[]{1, 0}, g.features);
        tapRow(2, 500);
        tapRow(3, 500);
        // Back on the first board type, the size row again cycles to 1.
        assertArrayEquals(new int[]{0, 1}, g.features);
        int look = g.guiFeatures[0];
        // Row 4 is the first display option and changes on each tap.
        tapRow(4, 500);
        assertFalse(look == g.guiFeatures[0]);
    }

    @Test
    public void humansMoveByTapsAndADisallowedTapIsIgnored() throws InterruptedException {
        open(REVERSI_X, REVERSI_Y);
        // Three taps bring player 1 round to human.
        for (int i = 0; i < 3; i++)
            tapRow(1, 500);
        assertEquals(PlayerType.HUMAN, g.types[1]);
        start();
        tapSquare(new Move1On2(0, 0));
        // Gives a wrongly accepted move time to show in the turn or the replay.
        Thread.sleep(200);
        assertEquals(0, g.state.getTurn());
        assertEquals(0, g.state.getReplaySize());
        Move1On2 m = marked();
        tapSquare(m);
        // The move is done once the turn has passed and player 2's moves are marked.
        waitFor(() -> g.state.getTurn() == 1 && hasMark());
        assertEquals(0, g.state.getBoard().getPlayer(m.getX(), m.getY()));
        // Players are numbered from 1 in the status text.
        assertTrue(g.getStatus().startsWith("Player 2"));
    }

    @Test
    public void anAiAnswersAHuman() throws InterruptedException {
        open(REVERSI_X, REVERSI_Y);
        start();
        tapSquare(marked());
        // Two replay entries are the human move and the AI's reply, and a mark means the human may
        // move again.
        waitFor(() -> g.state.getReplaySize() == 2 && hasMark());
        assertEquals(0, g.state.getTurn());
    }

    @Test
    public void aHumanAgainstAnAiEndsWithTheResultAndTheScore() throws InterruptedException {
        open(ROW_X, ROW_Y);
        HighScoreDetails score = new HighScoreDetails("Four In A Row");
        GameConfig config = GameConfig.get(activity);
        start();
        while (!g.state.isGameOver()) {
            int n = g.state.getReplaySize();
            tapSquare(marked());
            // Each human move is answered by the AI, so this waits for two new entries unless the
            // game ends first.
            waitFor(() -> g.state.isGameOver() || g.state.getReplaySize() > n + 1 && hasMark());
        }
        waitFor(() -> score.getPlayed(config, PlayerType.EASY) == 1);
        // Player 0 is the human, so a win counts only when player 0 wins.
        assertEquals(g.state.getWinner() == 0 ? 1 : 0, score.getWon(config, PlayerType.EASY));
        assertTrue(g.getStatus().matches(".*wins|Draw"));
    }

    @Test
    public void anAiOnlyGameEndsByItself() throws InterruptedException {
        aiOnlyGame();
        assertTrue(g.getStatus().matches("Player . \\(Easy\\) wins|Draw"));
        // A game of AIs alone leaves neither a save nor a score.
        assertFalse(GameConfig.get(activity).getPreferences().contains("save#Four In A Row"));
        assertEquals(0, new HighScoreDetails("Four In A Row").getPlayed(GameConfig.get(activity), PlayerType.EASY));
    }

    @Test
    public void leavingSavesAndContinueRestores() throws InterruptedException {
        open(REVERSI_X, REVERSI_Y);
        for (int i = 0; i < 3; i++)
            tapRow(1, 500);
        start();
        tapSquare(marked());
        waitFor(() -> g.state.getTurn() == 1 && hasMark());
        String save = g.state.getSaveString();
        // Back leaves the game but stays on the same screen, now showing setup.
        activity.onBackPressed();
        assertEquals(g, activity.getCurrentGui());
        tapRow(0, 500); // the setup changes, Continue restores the saved players
        // The Start row tapped at 500 is Continue.
        tapRow(g.types.length + g.features.length + g.guiFeatures.length, 500);
        waitFor(() -> g.state.getTurn() == 1 && hasMark());
        assertEquals(save, g.state.getSaveString());
        assertArrayEquals(new PlayerType[]{PlayerType.HUMAN, PlayerType.HUMAN}, g.types);
        activity.onBackPressed();
        // A second Back from setup leaves the screen.
        activity.onBackPressed();
        assertTrue(activity.getCurrentGui() != g);
    }

    @Test
    public void leavingDuringAMovieSavesTheWholeMove() throws InterruptedException {
        open(REVERSI_X, REVERSI_Y);
        // Turned on again after open turned it off, so that the move plays as an animation.
        GameConfig.get(activity).setAnimationOn(true);
        for (int i = 0; i < 3; i++)
            tapRow(1, 500);
        start();
        tapSquare(marked());
        Thread.sleep(900); // the colour change is under way
        activity.onBackPressed();
        tapRow(g.types.length + g.features.length + g.guiFeatures.length, 500);
        // The restored game must hold the whole move: player 1 to move, with one move recorded.
        waitFor(this::hasMark);
        assertEquals(1, g.state.getTurn());
        assertEquals(1, g.state.getReplaySize());
    }

    @Test
    public void aReplayStepsThroughTheMoves() throws InterruptedException {
        aiOnlyGame();
        String end = pieces();
        int moves = g.state.getReplaySize();
        // The Replay button restarts from move 0, so the board differs from the end position.
        MotBRun.tap(g, 500, 950);
        assertEquals("Replay: move 0 of " + moves, g.getStatus());
        assertFalse(end.equals(pieces()));
        for (int i = 1; i <= moves; i++) {
            // Each tap advances one move, and the status shows the position reached.
            MotBRun.tap(g, 500, 950);
            int step = i;
            waitFor(() -> g.getStatus().equals("Replay: move " + step + " of " + moves));
        }
        assertEquals(end, pieces());
    }

    /** The middle row of the strip under the board, with the board's draw counter set to counter. */
    private int[] stripUnderBoard(int counter) {
        ((BoardWithOtherCounter) g.state.getBoard()).setGeneralCounter(counter);
        // Draws into an offscreen bitmap, so the pixels come straight from the current counter.
        Bitmap b = Bitmap.createBitmap(g.getWidth(), g.getHeight(), Bitmap.Config.ARGB_8888);
        g.draw(new Canvas(b));
        int[] row = new int[g.getWidth()];
        // The row above 90% of the height by one twenty-fourth of 80% of it: for a height of 800,
        // 720 - 26 = 694.
        b.getPixels(row, 0, g.getWidth(), 0, g.getHeight() * 9 / 10 - g.getHeight() * 8 / 10 / 24, g.getWidth(), 1);
        return row;
    }

    @Test
    public void checkersShowsTheDrawCountdownUnderTheBoard() throws InterruptedException {
        open(270, 460);
        start();
        int[] hidden = stripUnderBoard(11);
        assertFalse(Arrays.equals(hidden, stripUnderBoard(5)));
        // Counters 11 and 0 draw the same strip as each other, while 5 draws a different one.
        assertArrayEquals(hidden, stripUnderBoard(0));
    }
}
