package com.Printer.ImageAndColors;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The look of a board: its frame and its squares (kind 0 light, 1 dark, 2 a third shade for
 * hexagonal boards), and the mark colours.
 */
public abstract class ImagesAndColorsBoard {
	protected SquareMarkGetter squareMarkGetter;

	protected ImagesAndColorsBoard(SquareMarkGetter squareMarkGetter) {
		this.squareMarkGetter = squareMarkGetter;
	}

	public SquareMarkGetter getSquareMarkGetter() {
		return squareMarkGetter;
	}

	public abstract void fillFrame(Canvas canvas, Path path);

	public abstract void fillBoardSquare(Canvas canvas, Path path, RectF rect, int kind);
}
