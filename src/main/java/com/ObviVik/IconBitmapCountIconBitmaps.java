/*
 * Draws several child icons onto one bitmap filled with a background colour. Each child has a rect
 * given in fractions of the output size. Children are drawn in vector order, so later ones paint
 * over earlier ones. Each child's bitmap is recycled right after it is drawn, so the child icons
 * must return a bitmap that is not used anywhere else.
 */
package com.ObviVik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.General.Pair;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public class IconBitmapCountIconBitmaps implements IconBitmap {

	private Vector<Pair<IconBitmap, RectF>> icons;
	private boolean fixLoc;
	/**
	 * When true, each child is drawn as a square whose side is the smaller of its area's two
	 * sides.
	 */
	private boolean makeMinWAndH;
	private int backgroundColor;

	public IconBitmapCountIconBitmaps(Vector<Pair<IconBitmap, RectF>> icons, int backgroundColor) {
		this.icons = icons;
		fixLoc = false;
		makeMinWAndH = true;
		this.backgroundColor = backgroundColor;
	}


	public IconBitmapCountIconBitmaps(int backgroundColor) {
		this(new Vector<Pair<IconBitmap, RectF>>(), backgroundColor);
	}

	public IconBitmapCountIconBitmaps(
			Vector<Pair<IconBitmap, RectF>> icons,
			int backgroundColor, boolean fixLoc, boolean makeMinWAndH) {
		this.icons = icons;
		this.fixLoc = fixLoc;
		this.makeMinWAndH = makeMinWAndH;
		this.backgroundColor = backgroundColor;
	}


	@Override
	public Bitmap getBitmap(ImagesAndColorsGeneral imagesAndColorsAll,
			int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(
    			width, height, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
	    paint.setColor(backgroundColor);
	    canvas.drawPaint(paint);
	   
		for (Pair<IconBitmap, RectF> iconBitmap : icons) {
			// The rect scales to pixels. For example, a width fraction of 0.5 in a 200 px output
			// gives 100 px.
			int actualW = (int) (iconBitmap.second.width()*width);
			int actualH = (int) (iconBitmap.second.height()*height);
			Bitmap b;
			
			int boundW;
			int boundH;
			
			if (makeMinWAndH) {
				// For example, an area of 100×60 px gives a 60×60 child.
				int boundSize = Math.min(actualW, actualH);
				b = iconBitmap.first.getBitmap(imagesAndColorsAll, boundSize, boundSize);
				boundW = boundSize;
				boundH = boundSize;
			} else {
				b = iconBitmap.first.getBitmap(imagesAndColorsAll, actualW,
						actualH);
				boundW = actualW;
				boundH = actualH;
			}
			// Without fixLoc, the child's top-left corner sits at the rect's corner, so a squared
			// child hugs the left or top of its area.
			int start_x= (int) (iconBitmap.second.left*width) ;
			int start_y=(int) (iconBitmap.second.top*height);
			
			if (fixLoc) {
				if (makeMinWAndH) {
					 // With fixLoc, the free space is what is left beside the actual squared
					 // child.
					 start_x= whereFixedStart(width-boundW, iconBitmap.second.left, iconBitmap.second.right);
					 start_y= whereFixedStart(height-boundH, iconBitmap.second.top, iconBitmap.second.bottom);
					 
				} else {
				
					 // The free space here is taken from the unrounded rect size rather than from
					 // actualW and actualH.
					 start_x= whereFixedStart((int)(width-iconBitmap.second.width()*width), iconBitmap.second.left, iconBitmap.second.right);
					 start_y= whereFixedStart((int)(height-iconBitmap.second.height()*height), iconBitmap.second.top, iconBitmap.second.bottom);
				}
				
			}

			canvas.drawBitmap(b,start_x , start_y, null);
			// The child bitmap is recycled as soon as it has been copied onto the canvas.
			b.recycle();

		}
		
		return bitmap;
	}


	// Spreads the free space around the icon in proportion to where its rect sits.
	private int whereFixedStart(int freeSpace, float left, float right) {
		// Worked example: a rect from 0.25 to 0.75 gives (0.5 − 0.25) / 0.5 = 0.5, so half the
		// free space goes before the child and it is centred. A rect from 0.5 to 1 gives 1, so the
		// child is flush right, and a rect starting at 0 gives 0. A rect spanning the full side
		// gives 0 / 0, and the int cast turns that into 0.
		float loc = (left+right) / 2;
		float size = (right - left);
		return (int) (freeSpace * (loc - size/2) / (1- size));
		
	}
	

	

}
