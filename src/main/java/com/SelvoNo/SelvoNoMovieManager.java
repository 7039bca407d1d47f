/*
 * Animates moves: a move where isCreate is true becomes a fall from the arrow row to the target
 * cell, and any other move plays as a standard MovieSold. setPanelPrinters must run before
 * createMovieInfo so the fall's start and end heights come from the panel. A falling movie stores
 * a speed factor that the next startMovie multiplies in just once.
 */
package com.SelvoNo;

import GameEngine.Boards.BoardBasic;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import com.Guis.GameConfig;
import com.Printer.MainPanelPrinter;
import com.Printer.MovieManager;
import com.Printer.PanelPrinter;

import java.util.Vector;

public class SelvoNoMovieManager extends MovieManager {

	public SelvoNoMovieManager(BoardBasic board, GameConfig gameConfig) {
		super(board, gameConfig);
	}

	private boolean theNextMovieIsCreate = false;
	private int upLocY;
	private double speedFactor;
	private int downLocY;

	@Override
	public void startMovie(double speedFactor) {
		// The flag is cleared after use, so later movies run at the speed they are given.
		if (theNextMovieIsCreate) {
			super.startMovie(speedFactor * this.speedFactor);
			theNextMovieIsCreate = false;
		} else
			super.startMovie(speedFactor);
	}

	private void initupAndDownLoc() {
		if (mainPanel instanceof SelvoNoMainPanelPrinter){
			upLocY = ((SelvoNoMainPanelPrinter) mainPanel).getUpLocY();
			downLocY = ((SelvoNoMainPanelPrinter) mainPanel).getDownLocY();
		}
		else{
			// 0 turns falling movies off in createMovieInfo.
			upLocY = 0;
			downLocY = 0;
		}
	}

	@Override
	protected MovieSold createMovieInfo(Move1On2 locFrom, Move1On2 locTo,
			int player, int startMovieIndex, int sold, MoveOption mo) {
		// An upLocY of 0 means the panel is not a SelvoNoMainPanelPrinter or has not been set
		// yet. In that case the move plays as an ordinary movie.
		if (mo.isCreate() & (upLocY != 0)) {
			theNextMovieIsCreate = true;
			return new MovieInfoFalling(locFrom, sold, player);
		}
		return new MovieSold(locFrom, locTo, sold,
				player, startMovieIndex, mo, false);

	}

	@Override
	public MainPanelPrinter setPanelPrinters(Vector<PanelPrinter> panelPrinter) {
		MainPanelPrinter mainPanel = super.setPanelPrinters(panelPrinter);
		initupAndDownLoc();
		return mainPanel;
	}

	protected class MovieInfoFalling extends MovieSold {

		public MovieInfoFalling(Move1On2 locTo, int sold,
				int player) {
			super(locTo, null, sold, player, -1, MoveOption.non(), false);
			// The piece falls straight down its column, from the arrow row to the center of the
			// target cell.
			int xLoc = mainPanel.locX(locTo.getX(), locTo.getY());
			int yLoc = mainPanel.locY(locTo.getX(), locTo.getY());

			locFrom = new Move1On2(xLoc, upLocY);
			this.locTo = new Move1On2(xLoc, yLoc);
			// a shorter fall plays for a proportionally shorter time
			speedFactor = (yLoc - upLocY) / (double) (downLocY - upLocY);
		}
		
	}
	
}
