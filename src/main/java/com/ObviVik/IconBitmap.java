/*
 * Produces an icon bitmap of the requested pixel size from shared images and colours.
 */
package com.ObviVik;

import android.graphics.Bitmap;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public interface IconBitmap {
	public Bitmap getBitmap(ImagesAndColorsGeneral imagesAndColorsAll, int width, int height);
}
