package com.Printer;

import com.Guis.GameConfig;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral1Color;

import java.util.Vector;

/**
 * Holds the screen colours that the game pictures use.
 */
public abstract class AndroidPrinterFactory {
	private static ImagesAndColorsGeneral imagesAndColorsGeneral;

	/** Takes the first colour set of vec as the app's colours and returns it. */
	public static ImagesAndColorsGeneral putImagesAndColorsGeneral(GameConfig config, Vector<ImagesAndColorsGeneral> vec) {
		imagesAndColorsGeneral = vec.get(0);
		return imagesAndColorsGeneral;
	}

	public static ImagesAndColorsGeneral getImagesAndColorsGeneral() {
		if (imagesAndColorsGeneral == null)
			imagesAndColorsGeneral = ImagesAndColorsGeneral1Color.darkVec(null).get(0);
		return imagesAndColorsGeneral;
	}
}
