package com.Printer;

import GameEngine.Boards.BoardBasic;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.view.View;

import com.Guis.GameConfig;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

/**
 * Plays the movies of a game. addMovie (the printer's makeMove) queues one MovieSold per moving
 * piece; startMovie plays the queued ones together on the calling (game) thread, invalidating the
 * view for each frame, and returns when they end. With animations off, or without a view, it
 * returns at once.
 */
public class MovieManager {
	/** A movie lasts this many ms times the factor given to startMovie. */
	private static final int BASE_TIME = 700;
	protected MainPanelPrinter mainPanel;
	protected GameConfig gameConfig;
	private View view;
	private final Vector<MovieSold> waiting = new Vector<>();
	private volatile Vector<MovieSold> playing;
	private volatile long startTime, duration = 1;

	/** The board is not kept: the board panel gives the squares' places. */
	public MovieManager(BoardBasic board, GameConfig gameConfig) {
		this.gameConfig = gameConfig;
	}

	public void setView(View view) {
		this.view = view;
	}

	/** Takes the panels of the game view; the first is the board panel, returned. */
	public MainPanelPrinter setPanelPrinters(Vector<PanelPrinter> panelPrinters) {
		mainPanel = (MainPanelPrinter) panelPrinters.get(0);
		return mainPanel;
	}

	public void addMovie(Move1On2 locFrom, Move1On2 locTo, int player, int startMovieIndex, int sold, MoveOption mo) {
		waiting.add(createMovieInfo(locFrom, locTo, player, startMovieIndex, sold, mo));
	}

	/** A piece moved from square locFrom to locTo (null for an action or a new piece at locFrom). */
	protected MovieSold createMovieInfo(Move1On2 locFrom, Move1On2 locTo, int player, int startMovieIndex, int sold,
			MoveOption mo) {
		return new MovieSold(locFrom, locTo, sold, player, startMovieIndex, mo,
				locTo != null && !mo.isStart() && !mo.isEnd());
	}

	/** Plays the queued movies for BASE_TIME times speedFactor ms. */
	public void startMovie(double speedFactor) {
		Vector<MovieSold> movies = new Vector<>(waiting);
		waiting.clear();
		if (movies.isEmpty() || view == null || gameConfig == null || !gameConfig.isAnimationOn())
			return;
		duration = Math.max(1, (long) (BASE_TIME * speedFactor));
		startTime = System.currentTimeMillis();
		playing = movies;
		try {
			while (System.currentTimeMillis() < startTime + duration) {
				view.postInvalidate();
				Thread.sleep(15);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		playing = null;
		view.postInvalidate();
	}

	/** Draws the frame of the running movies, if any. */
	public void print(Canvas canvas) {
		Vector<MovieSold> movies = playing;
		if (movies == null)
			return;
		double t = Math.min(1, (System.currentTimeMillis() - startTime) / (double) duration);
		for (MovieSold m : movies)
			m.print(canvas, t);
	}

	/**
	 * One piece's movie. locFrom and locTo hold pixel positions (the constructor turns the squares
	 * given into their centres); with locTo null the piece stays at locFrom: a new piece appears
	 * (create) or the piece shows an action (such as a change of colour). A jumping piece grows
	 * by the jump factor in the middle of its way.
	 */
	public class MovieSold {
		protected Move1On2 locFrom, locTo;
		protected int sold, player, startMovieIndex;
		protected MoveOption mo;
		protected boolean jump;

		public MovieSold(Move1On2 from, Move1On2 to, int sold, int player, int startMovieIndex, MoveOption mo,
				boolean jump) {
			locFrom = from == null ? null : new Move1On2(mainPanel.locX(from.getX(), from.getY()), mainPanel.locY(from.getX(), from.getY()));
			locTo = to == null ? null : new Move1On2(mainPanel.locX(to.getX(), to.getY()), mainPanel.locY(to.getX(), to.getY()));
			this.sold = sold;
			this.player = player;
			this.startMovieIndex = startMovieIndex;
			this.mo = mo;
			this.jump = jump;
		}

		/** Draws the piece at time t (0 to 1) of the movie. */
		public void print(Canvas canvas, double t) {
			SoldBitmapCreatorFactory pieces = mainPanel.soldBitmapCreatorFactory;
			float r = mainPanel.soldRadius;
			int x = locFrom.getX(), y = locFrom.getY();
			if (locTo != null) {
				double grow = jump ? 1 + (pieces.getJumpGrow() - 1) * Math.sin(Math.PI * t) : 1;
				pieces.printSold(canvas, (float) (x + (locTo.getX() - x) * t), (float) (y + (locTo.getY() - y) * t), r,
						player, sold, grow, 255);
				return;
			}
			int style = mo.isCreate() ? pieces.getSoldPrinter().createStyle : pieces.getSoldPrinter().changeStyle;
			if (style == 1) {
				pieces.printSold(canvas, x, y, r, player, sold, 1, (int) (255 * t));
			} else if (style == 2) {
				canvas.save();
				canvas.scale((float) Math.abs(Math.cos(Math.PI * t)), 1, x, y);
				pieces.printSold(canvas, x, y, r, player, sold, 1, 255);
				canvas.restore();
			} else {
				// grows to 1.25 times its size half way, then back to its size
				double grow = mo.isCreate() ? t : t < .5 ? 2.5 * t : 1.25 - (t - .5) / 2;
				pieces.printSold(canvas, x, y, r, player, sold, grow, 255);
			}
		}
	}
}
