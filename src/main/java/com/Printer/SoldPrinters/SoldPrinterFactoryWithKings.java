/*
 * Wraps another SoldPrinter. Each piece is drawn by the wrapped printer first, and a piece of type
 * 1 then gets a gold dot of 0.2 r and a gold ring of 0.55 r on top, both at the piece's alpha.
 * Colour matrices go to the wrapped printer, and the movie styles are copied from it when this is
 * built.
 */
package com.Printer.SoldPrinters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * Draws pieces with another printer and marks kings (type 1) with a golden ring and centre.
 */
public class SoldPrinterFactoryWithKings extends SoldPrinter {
	private final SoldPrinter basic;

	public SoldPrinterFactoryWithKings(ImagesAndColorsTotal imagesAndColorsTotal, SoldPrinter basic) {
		super(imagesAndColorsTotal, 0, basic.createStyle, basic.changeStyle);
		this.basic = basic;
	}

	@Override
	public void setColorMat(int[][] colorMat) {
		basic.setColorMat(colorMat);
	}

	@Override
	public void printSold(Canvas canvas, float x, float y, float r, int player, int type, int alpha) {
		basic.printSold(canvas, x, y, r, player, type, alpha);
		if (type != 1)
			return;
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(0xffffd700);
		p.setAlpha(alpha);
		canvas.drawCircle(x, y, r * 0.2f, p);
		p.setStyle(Paint.Style.STROKE);
		// Ring width is r/6 but at least 1, so small pieces still show it: r = 3 gives 1 rather
		// than 0.5.
		p.setStrokeWidth(Math.max(1, r / 6));
		canvas.drawCircle(x, y, r * 0.55f, p);
	}
}
