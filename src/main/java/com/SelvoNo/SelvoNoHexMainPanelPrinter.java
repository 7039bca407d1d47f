/*
 * Hex form of the panel printer: rows sit half a cell apart, so the board height and the bottom
 * fall position shrink to match.
 */
package com.SelvoNo;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class SelvoNoHexMainPanelPrinter extends  SelvoNoMainPanelPrinter{

	public SelvoNoHexMainPanelPrinter(Rect zone,
			BoardBasic board,
			MarksBoard markBoard,
			SoldBitmapCreatorFactory solds,
			ImagesAndColorsTotal ic, boolean forReplay,
			boolean isThereAnimation, BasicGameFlow<?, ?>.BasicGameState gameState) {
		super(zone, board, markBoard, solds, ic, forReplay,
				isThereAnimation, gameState);
	}

	@Override
	protected double getCountY() {
		// For example, with lenY 8 this gives 4 + 1.7 = 5.7 cell heights, against 9.2 in the
		// square printer.
		return (double) board.getLenY() / 2.
				+ 1.2  + .5;
	}
	
	 // hexagonal rows take half a cell height each
	 @Override
	 public int locY(int x, int y) {
		 return (int) (zone.top + (y / 2. + .5 + getStartY()) * growY);
	 }
	
	 @Override
	 public int getDownLocY() {
		 // This equals locY of the last row, y = lenY - 1, because both reduce to lenY / 2 +
		 // getStartY().
		 return (int) (zone.top + ((double) (board.getLenY() + 1) / 2. - .5 + getStartY()) * growY);
	 }

}
