package com.Printer.ImageAndColors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A board painted with colours: light squares, dark squares, frame and third squares. With
 * shaded false each part is filled flat with its first colour.
 */
public class ImagesAndColorsBoard2Colors extends ImagesAndColorsBoard {
	private final PaintCreatorTwoColors[] paints;
	private final boolean shaded;

	public ImagesAndColorsBoard2Colors(PaintCreatorTwoColors light, PaintCreatorTwoColors dark,
			PaintCreatorTwoColors frame, PaintCreatorTwoColors third, SquareMarkGetter squareMarkGetter,
			boolean shaded) {
		super(squareMarkGetter);
		paints = new PaintCreatorTwoColors[] { light, dark, third, frame };
		this.shaded = shaded;
	}

	/** Wood colours without images (for small pictures). */
	public static ImagesAndColorsBoard wood2(SquareMarkGetter squareMarkGetter) {
		return new ImagesAndColorsBoard2Colors(new PaintCreatorTwoColors(0xffe8c48c, 0xffd4a86a, 0),
				new PaintCreatorTwoColors(0xffa0683a, 0xff86522a, 0), new PaintCreatorTwoColors(0xff6e4020, 0xff4e2c14, 0),
				new PaintCreatorTwoColors(0xffc08850, 0xffa87040, 0), squareMarkGetter, true);
	}

	/** Plain light and dark squares with a dark frame. */
	public static ImagesAndColorsBoard plain(SquareMarkGetter squareMarkGetter) {
		return new ImagesAndColorsBoard2Colors(new PaintCreatorTwoColors(0xffeeeed2, 0, 0),
				new PaintCreatorTwoColors(0xff769656, 0, 0), new PaintCreatorTwoColors(0xff3c3c30, 0, 0),
				new PaintCreatorTwoColors(0xffbaca44, 0, 0), squareMarkGetter, false);
	}

	private void fill(Canvas canvas, Path path, RectF rect, PaintCreatorTwoColors pc) {
		Paint p;
		if (shaded) {
			p = pc.getPaint(rect);
		} else {
			p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(pc.getColor1());
		}
		canvas.drawPath(path, p);
	}

	@Override
	public void fillFrame(Canvas canvas, Path path) {
		RectF r = new RectF();
		path.computeBounds(r, true);
		fill(canvas, path, r, paints[3]);
	}

	@Override
	public void fillBoardSquare(Canvas canvas, Path path, RectF rect, int kind) {
		fill(canvas, path, rect, paints[kind]);
	}
}
