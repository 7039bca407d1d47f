package com.Printer.ImageAndColors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Everything a board picture needs: the screen colours, the board look with its marks, and the
 * players' colours.
 */
public class ImagesAndColorsTotal {
	private final ImagesAndColorsGeneral general;
	private final ImagesAndColorsBoard board;
	private final ImagesAndColorsSolds solds;
	/** Opacity of the mark fills. */
	private int markAlpha = 0xd0;

	public ImagesAndColorsTotal(ImagesAndColorsGeneral general, ImagesAndColorsBoard board, ImagesAndColorsSolds solds) {
		this.general = general;
		this.board = board;
		this.solds = solds;
	}

	public ImagesAndColorsGeneral getGeneral() {
		return general;
	}

	public void setMarkAlpha(int markAlpha) {
		this.markAlpha = markAlpha;
	}

	/**
	 * Colour of a colour slot: slots below the player count are the players' colours, the next ones
	 * are lighter versions of them (slot n + i for player i).
	 */
	public int getPlayerColor(int slot) {
		int[] c = solds.getColors();
		int color = general.getPlayerColor(c[slot % c.length]);
		return slot < c.length ? color : mix(color, 0xffffffff, 0.5);
	}

	/** The light end of the slot's shading. */
	public int getPlayerColor1(int slot) {
		return mix(getPlayerColor(slot), 0xffffffff, 0.35);
	}

	/** The dark end of the slot's shading. */
	public int getPlayerColor2(int slot) {
		return mix(getPlayerColor(slot), 0xff000000, 0.35);
	}

	public static int mix(int c1, int c2, double part2) {
		int ans = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int a = c1 >>> shift & 0xff, b = c2 >>> shift & 0xff;
			ans |= ((int) (a + (b - a) * part2) & 0xff) << shift;
		}
		return ans;
	}

	public void fillFrame(Canvas canvas, Path path) {
		board.fillFrame(canvas, path);
	}

	public void fillBoardSquare(Canvas canvas, Path path, RectF rect, int kind) {
		board.fillBoardSquare(canvas, path, rect, kind);
	}

	/** Fills a square with the colour of its mark. */
	public void fillSquare(Canvas canvas, Path path, RectF rect, int mark) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(board.getSquareMarkGetter().getMarkColor(mark));
		p.setAlpha(markAlpha);
		canvas.drawPath(path, p);
	}
}
