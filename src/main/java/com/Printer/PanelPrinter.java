package com.Printer;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Something drawn in a zone of the game view: the board panel, or a panel after it.
 */
public abstract class PanelPrinter {
	protected Rect zone;

	public abstract void print(Canvas canvas);

	public void recycleBitmap() {
	}
}
