/*
 * Draws an image resource scaled to fit inside the requested size, keeping its aspect ratio, and
 * centres it on an otherwise transparent new bitmap.
 */
package com.ObviVik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class IconBitmapImage implements IconBitmap{

	private int imageID;
	private MainActivity mainActivity;

	public IconBitmapImage(MainActivity mainActivity, int imageID) {
		this.imageID = imageID;
		this.mainActivity = mainActivity;
	}

	@Override
	public Bitmap getBitmap(ImagesAndColorsGeneral imagesAndColorsAll,
			int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
	    
	    Bitmap src = ImagesAndColorsGeneral.getBitmap(mainActivity, imageID);
	    
	    
	    // The image is scaled by the larger ratio so that it fits both ways. Example: a 400×200
	    // source in a 100×100 icon gives ratios 4 and 2 and a 100×50 result. dHeight is 100 − 50 =
	    // 50, so the top offset t is 25 and the image is centred vertically.
	    float scaledWidthIndex = (float) src.getWidth() / width;
	    float scaledHeightIndex = (float) src.getHeight() / height;
	    float maxScale = Math.max(scaledWidthIndex, scaledHeightIndex);
	    
	    float dWidth = src.getWidth() / scaledWidthIndex - src.getWidth() / maxScale;
	    float dHeight = src.getHeight() / scaledHeightIndex - src.getHeight() / maxScale; 
	    float l = (int)dWidth / 2;
	    float t = (int)dHeight / 2; 
	    
	  
	    Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
	    RectF dstRect = new RectF(l, t, l+ src.getWidth() / maxScale, t + src.getHeight() / maxScale );
	    canvas.drawBitmap(src, srcRect, dstRect, null);
	    // The loaded source is recycled after drawing, so it must not be a bitmap shared with
	    // other users.
	    src.recycle();
	    
		return bitmap;
	}

}
