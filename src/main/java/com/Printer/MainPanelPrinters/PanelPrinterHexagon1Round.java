package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * The panel of a Hexagon1 board (the six-pointed star) on a round board. Neighbours are 2 growX
 * apart: square (x, y) sits at (2a - b) growX, b growY from the centre square (a, b the offsets
 * from it), with growY = sqrt3 growX. The round board reaches border growX past the farthest
 * square; with holes set each square is also drawn as a round hole.
 */
public class PanelPrinterHexagon1Round extends MainPanelPrinter {
	private final boolean holes;
	private final double border;
	private Path roundPath;

	public PanelPrinterHexagon1Round(Rect zone, BoardBasic board, MarksBoard markBoard, boolean holes, double border,
			SoldBitmapCreatorFactory sbcf, ImagesAndColorsTotal ic, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity mainActivity) {
		super(zone, board, markBoard, sbcf, ic, haveAnimation, gameState);
		this.holes = holes;
		this.border = border;
		initGrow();
		initPaths();
	}

	/** Distance of the farthest square from the centre, in growX units. */
	private double maxDistance() {
		double max = 0;
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++)
				if (board.inRange(x, y)) {
					double a = x - (board.getLenX() - 1) / 2.0, b = y - (board.getLenY() - 1) / 2.0;
					max = Math.max(max, Math.hypot(2 * a - b, b * Math.sqrt(3)));
				}
		return max;
	}

	@Override
	protected void initGrow() {
		// the constructor of the super class calls this before border is set; the own call follows
		growX = Math.max(1, (int) (Math.min(zone.width(), zone.height()) / getCountX()));
		growY = (int) Math.round(growX * Math.sqrt(3));
		soldRadius = growX * 2 / 3;
	}

	@Override
	protected double getCountX() {
		return 2 * (maxDistance() + border);
	}

	@Override
	protected double getCountY() {
		return getCountX() * growX / growY;
	}

	@Override
	protected double getStartX() {
		return 0;
	}

	@Override
	protected double getStartY() {
		return 0;
	}

	@Override
	public int locX(int x, int y) {
		double a = x - (board.getLenX() - 1) / 2.0, b = y - (board.getLenY() - 1) / 2.0;
		return (int) (zone.centerX() + (2 * a - b) * growX);
	}

	@Override
	public int locY(int x, int y) {
		return (int) (zone.centerY() + (y - (board.getLenY() - 1) / 2.0) * growY);
	}

	@Override
	protected void initPaths() {
		squaresPath = new Path[board.getLenX()][board.getLenY()];
		squaresRect = new RectF[board.getLenX()][board.getLenY()];
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++)
				if (board.inRange(x, y)) {
					squaresRect[x][y] = new RectF(locX(x, y) - growX * .8f, locY(x, y) - growX * .8f,
							locX(x, y) + growX * .8f, locY(x, y) + growX * .8f);
					squaresPath[x][y] = new Path();
					squaresPath[x][y].addOval(squaresRect[x][y], Path.Direction.CW);
				}
		roundPath = new Path();
		roundPath.addCircle(zone.centerX(), zone.centerY(), (float) (getCountX() / 2 * growX), Path.Direction.CW);
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, roundPath);
	}

	@Override
	public void updateBackground(Canvas canvas) {
		if (holes)
			super.updateBackground(canvas);
		else
			printBackground(canvas);
	}

	@Override
	protected void printSquare(Canvas canvas, int x, int y) {
		imagesAndColorsTotal.fillBoardSquare(canvas, squaresPath[x][y], squaresRect[x][y], 0);
	}

}
