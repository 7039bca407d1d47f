/*
 * Builds the main panel printer only after the board is known. It picks the hex printer for
 * BoardTypeHexagon2 boards and the square printer for any other board type, and both get the
 * replay and animation flags given to the constructor.
 */
package com.SelvoNo;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class SelvoNoMainPanelFactory implements MainPanelPrinterFactory{

	@Override
	public MainPanelPrinter getMainPanel(MainActivity mainActivity,
			BoardBasic board, MarksBoard markBoard, Rect zone,
			SoldBitmapCreatorFactory soldsBitmap,
			ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?, ?>.BasicGameState gameState) {
		// The hex printer keeps the parent's drawing and changes only its vertical placement.
		if (board.getBoardType() instanceof BoardTypeHexagon2)
			return new SelvoNoHexMainPanelPrinter(zone, board, markBoard, soldsBitmap, imagesAndColorsTotal, isReplay, haveAnimation,
					gameState);
		return new SelvoNoMainPanelPrinter(zone, board, markBoard, soldsBitmap, imagesAndColorsTotal, isReplay, haveAnimation,
				gameState);
	}
	/**
	 * Both flags are set once, in the constructor, and passed to every printer this factory
	 * builds.
	 */
	private boolean isReplay;
	private boolean haveAnimation;

	public SelvoNoMainPanelFactory(boolean isReplay, boolean haveAnimation) {
		this.isReplay = isReplay;
		this.haveAnimation = haveAnimation;
	}

}
