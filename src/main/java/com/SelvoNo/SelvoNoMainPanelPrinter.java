/*
 * Draws a drop board: pieces sit at cell centers, and a frame bitmap with round holes is laid over
 * them. Above each column is an arrow bitmap colored for the player concerned. initGrow sizes the
 * cells, and initPaths builds the frame and the per-column bitmaps through getBackgroundPath, so
 * initGrow must run first. printAfterMovie draws the arrows and then the frame over the pieces,
 * and a touch is mapped to a column's upper marked cell.
 */
package com.SelvoNo;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.MainPanelPrinter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class SelvoNoMainPanelPrinter extends MainPanelPrinter {
	private Path arrowPath;
	private RectF arrowRect;
	private Bitmap frameBitmap;
	private Bitmap[] columnBitmap;
	private Canvas[] columnCanvas;
	/**
	 * Holds the player each column's arrow was last painted for, or -1 before the first paint.
	 */
	private int[] markColumnColor;
	/**
	 * Radius of each frame hole, set in initGrow.
	 */
	private int grow1;
	private boolean isReplay;

	public SelvoNoMainPanelPrinter(Rect zone, BoardBasic board,
			MarksBoard markBoard, SoldBitmapCreatorFactory solds,
			ImagesAndColorsTotal ic, boolean forReplay,
			boolean isThereAnimation, BasicGameFlow<?, ?>.BasicGameState gameState) {
		super(zone, board, markBoard, solds, ic, isThereAnimation,
				gameState);
		isReplay = forReplay;

	}

	private Path getBackgroundPath() {
		Path path = new Path();
		arrowPath = getArrawPath();
		arrowRect = new RectF();
		arrowPath.computeBounds(arrowRect, true);
		markColumnColor = new int[board.getLenX()];
		columnBitmap = new Bitmap[board.getLenX()];
		columnCanvas = new Canvas[board.getLenX()];
		path.reset();
		// The frame rectangle starts one cell down (growY), which leaves the top row free for the
		// arrows.
		path.addRect(new RectF(0, growY, (int) (growX * getCountX()), (int) (growY * getCountY())),
				Path.Direction.CW);
		// one arrow bitmap per column, and a hole in the frame for every cell
		for (int i = 0; i < board.getLenX(); i++) {
			// -1 differs from any player number 0 or above, so the first paint of each arrow
			// happens.
			markColumnColor[i] = -1;
			// Each column bitmap is exactly one cell, growX by growY, and holds only that column's
			// arrow.
			columnBitmap[i] = Bitmap.createBitmap(growX, growY,
					Bitmap.Config.ARGB_8888);
			columnCanvas[i] = new Canvas(columnBitmap[i]);
			for (int j = 0; j < board.getLenY(); j++) {
				if (board.inRange(i, j)) {
					int x = locX(i, j) - zone.left, y = locY(i, j) - zone.top;
					// Ovals run counter-clockwise against the clockwise rectangle, so with the
					// Path default winding fill each one cuts a hole.
					path.addOval(new RectF(x - grow1, y - grow1, x + grow1, y
							+ grow1), Path.Direction.CCW);
				}
			}
		}
		return path;
	}

	private Path getArrawPath() {
		Path p = new Path();
		// The arrow points down: its tip is at the bottom center, its head is a third of a cell
		// tall and two thirds wide, and its shaft is two fifths wide.
		p.moveTo(growX / 2, growY - 1);
		p.lineTo(growX / 2 - growX / 3, growY - 1 - growY / 3);
		p.lineTo(growX / 2 - growX / 5, growY - 1 - growY / 3);
		p.lineTo(growX / 2 - growX / 5, 1);
		p.lineTo(growX / 2 + growX / 5, 1);
		p.lineTo(growX / 2 + growX / 5, growY - 1 - growY / 3);
		p.lineTo(growX / 2 + growX / 3, growY - 1 - growY / 3);
		p.moveTo(growX / 2, growY - 1);
		return p;
	}

	private boolean isNeedToRecolorArraw(int x) {
		// In a replay the arrow follows the topmost piece in the column; in a live game it follows
		// the current turn.
		if (isReplay)
			return markColumnColor[x] != getUpperPlayerInColumn(x);
		return markColumnColor[x] != turn;
	}

	@Override
	public void printAfterMovie(Canvas canvas) {
		for (int x = 0; x < markColumnColor.length; x = x + 1) {
			int y = getUpperMarkYInColumn(x);
			if (y != -1) {
				// An arrow is repainted only when the column's upper marked cell has a real mark
				// and the player it shows has changed.
				if ((markBoard.getMark(x, y) != -1) && isNeedToRecolorArraw(x)) {
					if (isReplay)
						markColumnColor[x] = getUpperPlayerInColumn(x);
					else
						markColumnColor[x] = turn;
					int playerNumber = markColumnColor[x];
					PaintCreatorTwoColors p = new PaintCreatorTwoColors(
							imagesAndColorsTotal
									.getPlayerColor1(playerNumber),
							imagesAndColorsTotal
									.getPlayerColor2(playerNumber), 4);
					columnCanvas[x].drawPath(arrowPath, p.getPaint(arrowRect));
				}
				
				// The bitmap is drawn at zone.top, the free row above the frame, and only for
				// columns that have a marked cell.
				canvas.drawBitmap(columnBitmap[x], (int) (zone.left + (x + getStartX()) * growX), zone.top, null);
			}
		}
		// The frame goes on last so it covers the parts of the pieces outside the holes.
		canvas.drawBitmap(frameBitmap, zone.left, zone.top, null);
	}

	private int getUpperMarkYInColumn(int x) {
		// Scans from the top, y = 0, and returns -1 when the column has no marked cell.
		for (int y = 0; y < board.getLenY(); y = y + 1) {
			if (markBoard.isMark(x, y))
				return y;
		}
		return -1;
	}

	private int getUpperPlayerInColumn(int x) {
		for (int y = 0; y < board.getLenY(); y = y + 1) {
			// Returns the topmost piece, and needs board to be a Board.
			int player = ((Board) board).getPlayer(x, y);
			if (player != -1)
				return player;
		}
		return -1;
	}

	@Override
	public void print(Canvas canvas) {
		// Draws only the pieces, because printSquare and printBackground draw nothing and the
		// frame bitmap gives the board its look.
		for (int i = 0; i < board.getLenX(); i = i + 1) {
			for (int j = 0; j < board.getLenY(); j = j + 1) {
				if (board.inRange(i, j)) {
					printSquare(canvas, i, j);
					int player = ((Board) board).getPlayer(i, j);
					if (player != -1)
						printSold(canvas, locX(i, j), locY(i, j), player,
								((Board) board).getType(i, j), false);
				}
			}
		}
	}

	@Override
	protected void printBackground(Canvas canvas) {
		
	}

	@Override
	protected double getStartX() {
		return .2;
	}

	@Override
	protected double getStartY() {
		return 1;
	}

	@Override
	protected void printSquare(Canvas canvas, int x, int y) {
		
	}

	@Override
	public int locX(int x, int y) {
		// For example, with zone.left 0 and growX 50, column 0 is centered at (0 + .5 + .2) * 50 =
		// 35.
		return (int) (zone.left + (x + .5 + getStartX()) * growX);
	}

	@Override
	public int locY(int x, int y) {
		// getStartY of 1 leaves the arrow row above row 0, so with growY 45 row 0 is centered at
		// 67.
		return (int) (zone.top + (y + .5 + getStartY()) * growY);
	}

	// only the touched column matters; the move targets its upper marked cell
	@Override
	public Move1On2 realXAndY(int a, int b) {
		// floorDiv rounds down, so a touch left of column 0 gives -1 and is outside the board.
		// The y value can be -1 when the column has no mark.
		int x = Math.floorDiv((a - zone.left) - (int) (growX * getStartX()), growX);
		// For example, with growX 50 and zone.left 0, a touch at a = 60 gives (60 - 10) / 50 =
		// column 1.
		boolean isOutBoard = (x < 0) | (!(x < board.getLenX()));
		if (isOutBoard)
			return null;
		int y = getUpperMarkYInColumn(x);
		return new Move1On2(x, y);
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return 0;
	}

	@Override
	protected void initGrow() {
		int growBX = (int) ((double) zone.width() / (getCountX()));
		int growBY = (int) ((double) zone.height() / (getCountY()));
		// Keeps each cell 1.1 times as wide as it is tall. For example, a 440 by 460 zone with a 7
		// by 6 board gives growBX 59 and growBY 63; 69 is not below 59, so growX = 59 and growY =
		// 53.
		if ((int) (growBY * 1.1) < growBX) {
			growY = growBY;
			growX = (int) (growY * 1.1);
		} else {
			growX = growBX;
			growY = (int) ((double) growX / 1.1);
		}
		// With growY 53, soldRadius is 27 and grow1 is 21, so the holes are smaller than the
		// pieces.
		soldRadius = growY / 2 + 1;
		grow1 = growY * 2 / 5;
	}

	@Override
	protected double getCountX() {
		// Adds getStartX, .2, as a margin on each side.
		return board.getLenX() + .4;
	}

	@Override
	protected double getCountY() {
		// Adds the arrow row above the board (getStartY is 1) and .2 below it.
		return board.getLenY() + 1.2 ;
	}

	@Override
	protected void initPaths() {
		//init frame
		frameBitmap = Bitmap.createBitmap(zone.width(),
				zone.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frameBitmap);
		Path path = getBackgroundPath();
		imagesAndColorsTotal.fillFrame(canvas, path);
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		return null;
	}

	/**
	 * The vertical center of the arrow row, where falling pieces start.
	 */
	public int getUpLocY() {
		return (int) (zone.top + (getStartY() - .5) * growY);
	}

	public int getDownLocY() {
		// This equals locY of the last row, y = lenY - 1.
		return (int) (zone.top + ((double) board.getLenY() - .5 + getStartY())
				* growY);
	}

	@Override
	public void recycleBitmap() {
		// Needs initPaths to have run, since that is where these bitmaps are created.
		frameBitmap.recycle();
		for (int i=0; i<columnBitmap.length; i++)
			columnBitmap[i].recycle();
	}
}
