package com.Printer.SoldPrinters;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws pieces for the panels and the movies with a SoldPrinter: in place, scaled, or into a new
 * bitmap. A jumping piece grows up to jumpGrow times its size in the middle of its move.
 */
public class SoldBitmapCreatorFactory {
	private final SoldPrinter soldPrinter;
	private double jumpGrow = 1;

	public SoldBitmapCreatorFactory(SoldPrinter soldPrinter) {
		this.soldPrinter = soldPrinter;
	}

	public void setJumpGrow(double jumpGrow) {
		this.jumpGrow = jumpGrow;
	}

	public double getJumpGrow() {
		return jumpGrow;
	}

	public SoldPrinter getSoldPrinter() {
		return soldPrinter;
	}

	public void printSold(Canvas canvas, float x, float y, float r, int player, int type, double scale, int alpha) {
		soldPrinter.printSold(canvas, x, y, (float) (r * scale), player, type, alpha);
	}

	/** A new w x h bitmap with the piece centred in it; the caller recycles it. */
	public Bitmap getSoldBitmap(int player, int type, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		soldPrinter.printSold(new Canvas(b), w / 2f, h / 2f, Math.min(w, h) * 0.45f, player, type, 255);
		return b;
	}
}
