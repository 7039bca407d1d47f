package com.Printer.ImageAndColors;

/**
 * Gives the fill colour of a square's mark value (1, 2, 3, ... and 100 for the selected piece).
 */
public abstract class SquareMarkGetter {
	public abstract int getMarkColor(int mark);
}
