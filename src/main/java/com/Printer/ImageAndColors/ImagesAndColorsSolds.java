package com.Printer.ImageAndColors;

/**
 * The players' colours (indexes into the general palette). changeColor tells that pieces change
 * owner during the game (Reversi, Galvinia); order lists the players in drawing order.
 */
public class ImagesAndColorsSolds {
	protected boolean changeColor;
	protected int[] colors;
	protected int[] order;

	public ImagesAndColorsSolds(boolean changeColor, int[] colors, int[] order) {
		this.changeColor = changeColor;
		this.colors = colors;
		this.order = order;
	}

	public int[] getColors() {
		return colors;
	}
}
