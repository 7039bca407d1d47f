package com.Printer;

import GameEngine.BasicGameFlow;

import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

/**
 * Makes a panel shown after the board panel (for example a counter) for a game state.
 */
public interface PanelPrinterFactory {
	PanelPrinter getPanel(Rect zone, BasicGameFlow<?, ?>.BasicGameState gameState, ImagesAndColorsTotal imagesAndColorsTotal);
}
