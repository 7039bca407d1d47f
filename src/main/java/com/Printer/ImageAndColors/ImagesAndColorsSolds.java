package com.Printer.ImageAndColors;

/**
 * The players' colours (indexes into the general palette). Of the flag and the order that callers
 * also pass, the drawing needs neither.
 */
public class ImagesAndColorsSolds {
	protected int[] colors;

	public ImagesAndColorsSolds(boolean changeColor, int[] colors, int[] order) {
		this.colors = colors;
	}

	public int[] getColors() {
		return colors;
	}
}
