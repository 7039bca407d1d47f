/*
 * Holds one fixed set of screen colours given at construction and returns them through the
 * getters, while the on and off colours are the same constants for every instance; darkVec lists
 * the sets on offer.
 */
package com.Printer.ImageAndColors;

import com.General.MainActivity;

import java.util.Vector;

/**
 * Screen colours built around one background colour.
 */
public class ImagesAndColorsGeneral1Color extends ImagesAndColorsGeneral {
	private final int background, text, button, buttonPressed;

	public ImagesAndColorsGeneral1Color(int background, int text, int button, int buttonPressed) {
		this.background = background;
		this.text = text;
		this.button = button;
		this.buttonPressed = buttonPressed;
	}

	/** The dark colour sets (the first is the default). */
	public static Vector<ImagesAndColorsGeneral> darkVec(MainActivity mainActivity) {
		Vector<ImagesAndColorsGeneral> ans = new Vector<>();
		// Only one set is listed, so a caller taking the first always gets this one; mainActivity
		// is not read.
		ans.add(new ImagesAndColorsGeneral1Color(0xff202830, 0xfff0f0f0, 0xff3c5a78, 0xff6a8cb0));
		return ans;
	}

	@Override
	public int getBackgroundColor() {
		return background;
	}

	@Override
	public int getTextColor() {
		return text;
	}

	@Override
	public int getButtonColor() {
		return button;
	}

	@Override
	public int getButtonPressedColor() {
		return buttonPressed;
	}

	@Override
	public int getOnColor() {
		return 0xff2e9d3a;
	}

	@Override
	public int getOffColor() {
		return 0xffb03030;
	}
}
