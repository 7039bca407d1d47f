/*
 * Paints a board's frame and squares with tiled pictures. The constructor decodes three drawable
 * resources into bitmap-shaded paints, and fillFrame and fillBoardSquare only draw the given path
 * with one of them. The pattern is placed by canvas coordinates rather than per square, so it runs
 * on across neighbouring squares.
 */
package com.Printer.ImageAndColors;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.General.MainActivity;

/**
 * A board painted with tiled images: light squares, dark squares and the frame (also used for the
 * third shade).
 */
public class ImagesAndColorsBoardImages extends ImagesAndColorsBoard {
	/**
	 * Index 0 is light, 1 dark and 2 the frame; a kind passed to fillBoardSquare picks its entry
	 * directly, so kind 2 (the third hexagon shade) gets the frame picture.
	 */
	private final Paint[] paints = new Paint[3];

	public ImagesAndColorsBoardImages(MainActivity mainActivity, int light, int dark, int frame,
			SquareMarkGetter squareMarkGetter) {
		super(squareMarkGetter);
		int[] ids = { light, dark, frame };
		for (int i = 0; i < 3; i++) {
			Bitmap b = ImagesAndColorsGeneral.getBitmap(mainActivity, ids[i]);
			paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
			paints[i].setShader(new BitmapShader(b, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
		}
	}

	@Override
	public void fillFrame(Canvas canvas, Path path) {
		canvas.drawPath(path, paints[2]);
	}

	@Override
	public void fillBoardSquare(Canvas canvas, Path path, RectF rect, int kind) {
		canvas.drawPath(path, paints[kind]);
	}
}
