package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * Makes the board panel of a game (gameState is null for pictures without a game).
 */
public interface MainPanelPrinterFactory {
	MainPanelPrinter getMainPanel(MainActivity mainActivity, BoardBasic board, MarksBoard markBoard, Rect zone,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?, ?>.BasicGameState gameState);
}
