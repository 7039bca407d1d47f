/*
 * An icon of one or more pieces stacked in a single square. Each piece is drawn by the printer for
 * the game's type string and centred in the requested rectangle. color and type are parallel
 * arrays: entry i gives one piece, and later entries paint over earlier ones.
 */
package com.ObviVik;

import GameEngine.Games.Game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.General.AndroidGui;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class IconBitmapSold extends IconBitmapBasic {

	/**
	 * Parallel to type, which needs at least as many entries as color. Each index i describes one
	 * stacked piece.
	 */
	private int[] color;
	private int[] type;




	/**
	 * The protected constructors take explicit feature values, board index and player-count index.
	 * The public ones use the game's defaults.
	 */
	protected IconBitmapSold(Game<AndroidGui> game, GraphicPartGetter graphicPartGetter, int[] color, int[] type, int[] featuresVal, int boardIndex, int countPlayersIndex) {
		super(game, graphicPartGetter, featuresVal, boardIndex, countPlayersIndex);
		this.color = color;
		this.type = type;

	}

	protected IconBitmapSold(Game<AndroidGui> game, GraphicPartGetter graphicPartGetter, int color, int type, int[] featuresVal, int boardIndex, int countPlayersIndex) {
		super(game, graphicPartGetter, featuresVal, boardIndex, countPlayersIndex);
		this.color = new int[]{color};
		this.type = new int[]{type};

	}

	public IconBitmapSold(Game<AndroidGui> game, GraphicPartGetter graphicPartGetter, int color, int type) {
		super(game, graphicPartGetter);
		this.color = new int[]{color};
		this.type = new int[]{type};

	}

	public IconBitmapSold(Game<AndroidGui> game, GraphicPartGetter graphicPartGetter, int[] color, int[] type) {
		super(game, graphicPartGetter);
		this.color = color;
		this.type = type;

	}



	@Override
	public Bitmap getBitmap(ImagesAndColorsGeneral imagesAndColorsAll,
			int width, int height) {

		AndroidPrinterFactoryWithBitmaps androidPrinter = getAndroidPrinter(imagesAndColorsAll);
		int widthFix = 0;
		int heightFix = 0;
		// The pieces are drawn as a square and centred along the longer side. Example: a 120×80
		// icon gives widthFix 20 and 80 px pieces.
		if (height < width) {
			widthFix= (width - height)  / 2;
		} else if (height > width) {
			heightFix = (height - width) / 2;
		}

		int sizeSolds = Math.min(width,  height);

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		for (int i = 0; i < color.length; i++) {
			Bitmap soldBitmap = androidPrinter.getSoldBitmap(game, color[i], type[i], sizeSolds, sizeSolds, getGameStrType());
			canvas.drawBitmap(soldBitmap, widthFix, heightFix,  null);
			// Each piece bitmap is recycled once it has been copied onto the icon.
			soldBitmap.recycle();
		}
		
		return bitmap;
	}

}
