package com.Printer.SoldPrinters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;

/**
 * Draws a piece: a filled circle in its player's colour, in one of the styles of the "Pieces"
 * feature (0 flat, 1 shaded, 2 ringed, 3 white-bordered, 4 dotted). The colour matrix, where a row
 * is given, picks the colour slot per piece type and player. createStyle and changeStyle are the
 * movie styles of new pieces and of pieces changing colour (0 grow, 1 fade; 2 flip).
 */
public class SoldPrinter {
	protected ImagesAndColorsTotal imagesAndColorsTotal;
	private final int style;
	private int[][] colorMat;
	public final int createStyle, changeStyle;

	public SoldPrinter(ImagesAndColorsTotal imagesAndColorsTotal, int style, int createStyle, int changeStyle) {
		this.imagesAndColorsTotal = imagesAndColorsTotal;
		this.style = style;
		this.createStyle = createStyle;
		this.changeStyle = changeStyle;
	}

	public void setColorMat(int[][] colorMat) {
		this.colorMat = colorMat;
	}

	protected int getSlot(int player, int type) {
		if (colorMat != null && type >= 0 && type < colorMat.length && colorMat[type] != null)
			return colorMat[type][player % colorMat[type].length];
		return player;
	}

	/** Draws the piece of player and type centred on (x, y) with radius r and opacity alpha (0-255). */
	public void printSold(Canvas canvas, float x, float y, float r, int player, int type, int alpha) {
		int slot = getSlot(player, type);
		RectF rect = new RectF(x - r, y - r, x + r, y + r);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(imagesAndColorsTotal.getPlayerColor(slot));
		if (style == 1)
			p = new PaintCreatorTwoColors(imagesAndColorsTotal.getPlayerColor1(slot),
					imagesAndColorsTotal.getPlayerColor2(slot), 4).getPaint(rect);
		p.setAlpha(alpha);
		canvas.drawCircle(x, y, r, p);
		Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
		line.setStyle(Paint.Style.STROKE);
		line.setColor(style == 3 ? 0xffffffff : imagesAndColorsTotal.getPlayerColor2(slot));
		line.setStrokeWidth(Math.max(1, r / (style == 3 ? 5 : 10)));
		line.setAlpha(alpha);
		canvas.drawCircle(x, y, r - line.getStrokeWidth() / 2, line);
		if (style == 2)
			canvas.drawCircle(x, y, r * 0.6f, line);
		if (style == 4) {
			Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
			dot.setColor(imagesAndColorsTotal.getPlayerColor1(slot));
			dot.setAlpha(alpha);
			canvas.drawCircle(x, y, r * 0.25f, dot);
		}
	}
}
