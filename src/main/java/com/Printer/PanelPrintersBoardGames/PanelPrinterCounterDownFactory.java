package com.Printer.PanelPrintersBoardGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithOtherCounter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;

/**
 * A line of text counting down the board's general counter (for example the turns left until a
 * draw), shown while showTo < counter <= showFrom: textWithPercentT with "%t" replaced by the
 * counter, or textForOne when it is 1.
 */
public class PanelPrinterCounterDownFactory implements PanelPrinterFactory {
	private final String textWithPercentT, textForOne;
	private final int showFrom, showTo;

	public PanelPrinterCounterDownFactory(String textWithPercentT, String textForOne, int showFrom, int showTo) {
		this.textWithPercentT = textWithPercentT;
		this.textForOne = textForOne;
		this.showFrom = showFrom;
		this.showTo = showTo;
	}

	@Override
	public PanelPrinter getPanel(final Rect panelZone, final BasicGameFlow<?, ?>.BasicGameState gameState,
			final ImagesAndColorsTotal imagesAndColorsTotal) {
		return new PanelPrinter() {
			{
				zone = panelZone;
			}

			@Override
			public void print(Canvas canvas) {
				BoardBasic board = gameState.getBoard();
				if (!(board instanceof BoardWithOtherCounter))
					return;
				int counter = ((BoardWithOtherCounter) board).getGeneralCounter();
				if (counter > showFrom || counter <= showTo)
					return;
				String text = counter == 1 ? textForOne : textWithPercentT.replace("%t", "" + counter);
				Paint p = imagesAndColorsTotal.getGeneral().getTextPaint(zone.height() * 0.6f);
				p.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(text, zone.centerX(), zone.centerY() + zone.height() * 0.2f, p);
			}
		};
	}
}
