/*
 * Robolectric tests with native graphics that build the MotBStart activity, start a two-human game
 * from the Checkers entry through an AndroidPrinterFactoryWithBitmaps and play its first move by
 * clicking marks. firstMoveTime sets up that game and stores it in state, which clickMark and the
 * drawing test then read, so it must run first. The tests check how long the move takes with
 * animations on and off, that the printer paints an opaque board and maps points to squares, and
 * one player colour of a second game.
 */
package com.Printer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import GameEngine.BasicGameFlow;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;
import GameEngine.Player;
import GameEngine.PlayerType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.GarlaLix.AllAboutGame;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Guis.GameConfig;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral1Color;
import com.miridex.android.MotB.MotBStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A Checkers game drawn and animated by its AndroidPrinter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidPrinterTest {
	/**
	 * Gives the game flow a gui tied to the test's activity; the superclass gets null as its
	 * second argument.
	 */
	static class View extends AndroidGui {
		View(MainActivity m) {
			super(m, null);
		}
	}

	/**
	 * Replaced on every firstMoveTime call, so each test sees the game it started last.
	 */
	private BasicGameFlow<?, AndroidGui>.BasicGameState state;

	/** Starts a game of two humans and returns how long the first move (select, then move) takes. */
	private long firstMoveTime(boolean animations) {
		MainActivity a = Robolectric.buildActivity(MotBStart.class).create().get();
		// Set on the activity's config before the flow is built, so the new game picks it up.
		GameConfig.get(a).setAnimationOn(animations);
		AllAboutGame g = AllAboutGame.getAllAboutGame(a).get(AllAboutGame.checkersIndex);
		AndroidPrinterFactoryWithBitmaps f = new AndroidPrinterFactoryWithBitmaps(g.getGraphicPartGetter());
		f.setGuiFeatures(new int[] { 0, 3 });
		// Same size as the bitmap in drawsTheBoardAndFindsSquares, so (399, 439) is the zone's
		// last pixel.
		f.setZone(new Rect(0, 0, 400, 440));
		Game<AndroidGui> game = g.getGame();
		int[] features = game.getDefulteFeatures(0);
		Player[] players = { new Player(0, PlayerType.HUMAN), new Player(1, PlayerType.HUMAN) };
		// The callback passed to newGame ignores its argument.
		state = game.getFlow(players, features, game.getDefultBoardIndex(2, features), f).newGame(new View(a), w -> {
		});
		state.start(false);
		clickMark(1);
		// Only the second click is timed; the animation test relies on onClick returning once the
		// move, including any animation, is done.
		long start = System.currentTimeMillis();
		clickMark(2);
		return System.currentTimeMillis() - start;
	}

	/**
	 * Scans x then y and clicks the first cell whose mark power equals power; if none matches,
	 * nothing is clicked.
	 */
	private void clickMark(int power) {
		MarksBoard marks = state.getMarkBoard();
		for (int x = 0; x < marks.getLenX(); x++)
			for (int y = 0; y < marks.getLenY(); y++)
				if (marks.getMarkPower(x, y) == power) {
					state.onClick(x, y);
					return;
				}
	}

	@Test
	public void movesAreAnimatedOnlyWithAnimationsOn() {
		// The gap between 300 and 200 ms keeps the two cases from overlapping.
		assertTrue(firstMoveTime(true) >= 300);
		assertTrue(firstMoveTime(false) < 200);
	}

	@Test
	public void drawsTheBoardAndFindsSquares() {
		firstMoveTime(false);
		AndroidPrinter printer = (AndroidPrinter) state.getPrinter();
		Bitmap b = Bitmap.createBitmap(400, 440, Bitmap.Config.ARGB_8888);
		printer.draw(new Canvas(b));
		// Shifting the ARGB pixel right by 24 leaves its alpha byte; 0xff means the centre pixel
		// is fully opaque.
		assertTrue(b.getPixel(200, 200) >>> 24 == 0xff);
		assertNotNull(printer.realXAndY(200, 200));
		// The bottom-right corner of the zone is expected to lie on no square.
		assertNull(printer.realXAndY(399, 439));
		printer.recycle();
	}

	/** Four In A Row's help calls its player 1 (colour 1) red; its board is blue. */
	@Test
	public void fourInARowPlayer1IsRed() {
		MainActivity a = Robolectric.buildActivity(MotBStart.class).create().get();
		GraphicPartGetter g = AllAboutGame.getAllAboutGame(a).get(AllAboutGame.selvoNoIndex).getGraphicPartGetter();
		int c = ImagesAndColorsGeneral1Color.darkVec(a).get(0).getPlayerColor(g.getDefultPlayerColor(0));
		// Red must be more than twice blue: for example (200, 0, 90) passes and (200, 0, 120)
		// fails.
		assertTrue(Color.red(c) > 2 * Color.blue(c));
	}
}
