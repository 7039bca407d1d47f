package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * The board panel: lays the board's squares out in its zone (growX and growY are the cell sizes
 * in pixels, locX/locY a square's centre) and draws it. One frame is printAll (updateBackground,
 * remark, print), then the running movie, then printAfterMovie. Subclasses give the layout; the
 * constructor runs initGrow and then initPaths.
 */
public abstract class MainPanelPrinter extends PanelPrinter {
	public int growX, growY;
	protected int soldRadius;
	protected BoardBasic board;
	protected MarksBoard markBoard;
	protected ImagesAndColorsTotal imagesAndColorsTotal;
	protected SoldBitmapCreatorFactory soldBitmapCreatorFactory;
	protected BasicGameFlow<?, ?>.BasicGameState gameState;
	/** The player whose turn it is (read from the game state at each frame). */
	protected int turn;
	/** Each square's shape and bounds, where the layout makes them (null elsewhere). */
	protected Path[][] squaresPath;
	protected RectF[][] squaresRect;

	/** isThereAnimation is not used: movies follow GameConfig (see MovieManager). */
	protected MainPanelPrinter(Rect zone, BoardBasic board, MarksBoard markBoard,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal,
			boolean isThereAnimation, BasicGameFlow<?, ?>.BasicGameState gameState) {
		this.zone = zone;
		this.board = board;
		this.markBoard = markBoard;
		this.soldBitmapCreatorFactory = soldBitmapCreatorFactory;
		this.imagesAndColorsTotal = imagesAndColorsTotal;
		this.gameState = gameState;
		initGrow();
		initPaths();
	}

	/** Draws the board with its marks and pieces (everything but the movie and the overlay). */
	public void printAll(Canvas canvas) {
		if (gameState != null)
			turn = gameState.getTurn();
		updateBackground(canvas);
		remark(canvas);
		print(canvas);
	}

	/** The board without pieces: printBackground, then every square. */
	public void updateBackground(Canvas canvas) {
		printBackground(canvas);
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++)
				if (board.inRange(x, y))
					printSquare(canvas, x, y);
	}

	/** Fills each marked square with its mark's colour. */
	public void remark(Canvas canvas) {
		if (squaresPath == null)
			return;
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++) {
				int mark = board.inRange(x, y) ? markBoard.getMarkPower(x, y) : 0;
				if (mark != 0)
					imagesAndColorsTotal.fillSquare(canvas, squaresPath[x][y], squaresRect[x][y], mark);
			}
	}

	/** The pieces. */
	@Override
	public void print(Canvas canvas) {
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++)
				if (board.inRange(x, y) && board.getPlayer(x, y) != -1)
					printSold(canvas, locX(x, y), locY(x, y), board.getPlayer(x, y), board.getType(x, y), false);
	}

	/** Drawn over the movie. */
	public void printAfterMovie(Canvas canvas) {
	}

	/** A piece centred on pixel (x, y); a jumping one is grown by the jump factor. */
	protected void printSold(Canvas canvas, int x, int y, int player, int type, boolean jump) {
		soldBitmapCreatorFactory.printSold(canvas, x, y, soldRadius, player, type,
				jump ? soldBitmapCreatorFactory.getJumpGrow() : 1, 255);
	}

	/** Adds to path a bar from (x1, y1) to (x2, y2), width times growX thick. */
	protected void addLine(Path path, int x1, int y1, int x2, int y2, double width) {
		double len = Math.max(1, Math.hypot(x2 - x1, y2 - y1));
		float nx = (float) (-(y2 - y1) / len * width * growX / 2), ny = (float) ((x2 - x1) / len * width * growX / 2);
		path.moveTo(x1 + nx, y1 + ny);
		path.lineTo(x2 + nx, y2 + ny);
		path.lineTo(x2 - nx, y2 - ny);
		path.lineTo(x1 - nx, y1 - ny);
		path.close();
	}

	/** The square whose centre is nearest to pixel (a, b), or null when none is within a cell. */
	public Move1On2 realXAndY(int a, int b) {
		Move1On2 best = null;
		double bestD = Math.max(growX, growY) * 0.75;
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++) {
				double d = board.inRange(x, y) ? Math.hypot(locX(x, y) - a, locY(x, y) - b) : bestD;
				if (d < bestD) {
					bestD = d;
					best = new Move1On2(x, y);
				}
			}
		return best;
	}

	public abstract int locX(int x, int y);

	public abstract int locY(int x, int y);

	/** Sets growX, growY and soldRadius from the zone. */
	protected abstract void initGrow();

	/** Width of the board in growX units. */
	protected abstract double getCountX();

	/** Height of the board in growY units. */
	protected abstract double getCountY();

	/** Offset of the board in the zone, in cells. */
	protected abstract double getStartX();

	protected abstract double getStartY();

	/** Builds the shapes the panel draws (run after initGrow). */
	protected abstract void initPaths();

	protected abstract void printBackground(Canvas canvas);

	protected abstract void printSquare(Canvas canvas, int x, int y);

	protected int maxDistancesFor1Drage() {
		return 0;
	}

	protected Move1On2[][] distancesForDrage() {
		return null;
	}

	@Override
	public void recycleBitmap() {
	}
}
