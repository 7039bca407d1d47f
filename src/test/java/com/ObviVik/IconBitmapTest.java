/*
 * Creates the main activity, loads the game list and a colour scheme, and checks that each kind of
 * icon (image, game board, single piece) draws visible pixels at the requested size. countColors
 * counts distinct pixel values and recycles the bitmap, so a counted bitmap cannot be read again.
 * The piece icons are read pixel by pixel instead, to compare transparency and colour across
 * players and piece types.
 */
package com.ObviVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.GarlaLix.AllAboutGame;
import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral1Color;
import com.SelvoNo.SelvoNoGraphicPartGetter;
import com.miridex.android.MotB.MotBStart;
import com.miridex.android.MotB.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Vector;

/** Every kind of icon draws a real picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconBitmapTest {
	private MainActivity activity;
	private Vector<AllAboutGame> games;
	/**
	 * The first dark scheme, shared by every icon below.
	 */
	private final ImagesAndColorsGeneral colors = ImagesAndColorsGeneral1Color.darkVec(null).get(0);

	@Before
	public void setUp() {
		// Only create runs, which is enough to build the game list.
		activity = Robolectric.buildActivity(MotBStart.class).create().get();
		games = AllAboutGame.getAllAboutGame(activity);
	}

	/** The number of distinct colours in the bitmap, which is then recycled. */
	private static int countColors(Bitmap b) {
		HashSet<Integer> seen = new HashSet<>();
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				seen.add(b.getPixel(x, y));
		// Recycling frees the bitmap, so callers pass bitmaps they do not reuse.
		b.recycle();
		return seen.size();
	}

	@Test
	public void imageIconsShowTheirDrawables() {
		// An image icon at 60 by 40 must show at least two colours.
		assertTrue(countColors(new IconBitmapImage(activity, R.drawable.icon_reversi).getBitmap(colors, 60, 40)) >= 2);
		assertTrue(countColors(AllAboutGame.getGalviniaAtaxxIcon(activity).getBitmap(colors, 90, 90)) >= 3);
	}

	@Test
	public void boardIconsDrawEveryGamesStartingBoard() {
		for (AllAboutGame g : games)
			assertTrue(g.getGame().getName(),
					countColors(new IconBitmapBoard(g.getGame(), g.getGraphicPartGetter()).getBitmap(colors, 90, 70)) > 3);
		AllAboutGame selvoNo = games.get(AllAboutGame.selvoNoIndex);
		IconBitmapBoard given = new IconBitmapBoard(selvoNo.getGame(),
				new SelvoNoGraphicPartGetter(selvoNo.getGame(), activity, false), AllAboutGame.getSelvoNoBoardIcon(false));
		// SelvoNo's own board picture with fixToLeft applied must still draw, here at 120 by 60.
		given.fixToLeft();
		assertTrue(countColors(given.getBitmap(colors, 120, 60)) > 3);
	}

	@Test
	public void soldIconsDrawOnePieceAndMarkKings() {
		AllAboutGame checkers = games.get(AllAboutGame.checkersIndex);
		// Same player, piece type 0 and piece type 1.
		Bitmap man = new IconBitmapSold(checkers.getGame(), checkers.getGraphicPartGetter(), 0, 0).getBitmap(colors, 40, 40);
		Bitmap king = new IconBitmapSold(checkers.getGame(), checkers.getGraphicPartGetter(), 0, 1).getBitmap(colors, 40, 40);
		// The corner stays fully transparent (0) around the piece.
		assertEquals(0, man.getPixel(1, 1));
		// Shifting by 24 keeps the alpha byte, which must be non-zero at the centre.
		assertNotEquals(0, man.getPixel(20, 20) >>> 24);
		assertNotEquals(man.getPixel(20, 20), king.getPixel(20, 20));
		Bitmap other = new IconBitmapSold(checkers.getGame(), checkers.getGraphicPartGetter(), 1, 0).getBitmap(colors, 40, 40);
		// Player 1's piece must differ in colour from player 0's.
		assertNotEquals(man.getPixel(20, 20), other.getPixel(20, 20));
	}
}
