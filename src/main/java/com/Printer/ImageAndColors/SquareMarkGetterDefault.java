package com.Printer.ImageAndColors;

/**
 * Mark colours from a list of colour indexes: mark value 1 takes the first, 2 the second, and
 * values past the list the last one; the selected piece (100) takes its own index. Dark marks suit
 * light pieces.
 */
public class SquareMarkGetterDefault extends SquareMarkGetter {
	/** green, blue, orange, pink, purple, cyan, yellow, red */
	private static final int[] MARK_COLORS = { 0xff43c047, 0xff2f8ef0, 0xffff9800, 0xffe91e63, 0xff9c27b0,
			0xff00bcd4, 0xffffe030, 0xffff2020 };
	private static final int PRIME = 7;
	private final int[] colors;
	private final int primeColor;
	private final boolean dark;

	public SquareMarkGetterDefault(int[] colors, int primeColor, boolean dark) {
		this.colors = colors;
		this.primeColor = primeColor;
		this.dark = dark;
	}

	public SquareMarkGetterDefault(int[] colors, boolean dark) {
		this(colors, PRIME, dark);
	}

	public SquareMarkGetterDefault(int color, int primeColor, boolean dark) {
		this(new int[] { color }, primeColor, dark);
	}

	public SquareMarkGetterDefault(int color, boolean dark) {
		this(new int[] { color }, dark);
	}

	public SquareMarkGetterDefault(boolean dark) {
		this(new int[] { 0, 1, 2, 3, 4, 5, 6 }, dark);
	}

	@Override
	public int getMarkColor(int mark) {
		int index = mark == 100 ? primeColor : colors[Math.max(0, Math.min(mark, colors.length) - 1)];
		int c = MARK_COLORS[index % MARK_COLORS.length];
		if (!dark)
			return c;
		// dark marks: each channel at 60%
		return ImagesAndColorsTotal.mix(c, 0xff000000, 0.4);
	}
}
