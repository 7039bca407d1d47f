package com.Printer.ImageAndColors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.General.MainActivity;

/**
 * The colours of the app's screens, and the palette that player colour indexes point into.
 */
public abstract class ImagesAndColorsGeneral {
	/** Player colours: blue, red, green, yellow, purple, orange, cyan, white. */
	private static final int[] PLAYER_COLORS = { 0xff1e4fd8, 0xffd32f2f, 0xff2e9d3a, 0xfff2c811,
			0xff8e3cc4, 0xffef7a12, 0xff19b8c8, 0xfff5f5f5 };

	public abstract int getBackgroundColor();

	public abstract int getTextColor();

	public abstract int getButtonColor();

	public abstract int getButtonPressedColor();

	public abstract int getOnColor();

	public abstract int getOffColor();

	/** Colour i of the players' palette (wrapping). */
	public int getPlayerColor(int i) {
		return PLAYER_COLORS[Math.abs(i) % PLAYER_COLORS.length];
	}

	public Paint getTextPaint(float size) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(getTextColor());
		p.setTextSize(size);
		return p;
	}

	/** A new bitmap of the drawable resId; the caller recycles it. */
	public static Bitmap getBitmap(MainActivity mainActivity, int resId) {
		return BitmapFactory.decodeResource(mainActivity.getResources(), resId);
	}
}
