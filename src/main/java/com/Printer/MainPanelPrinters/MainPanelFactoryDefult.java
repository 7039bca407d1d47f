/*
 * Builds the default board panel and keeps the two display settings it passes on: whether marks
 * show their numbers, and the marks' opacity, which getMainPanel writes into the shared
 * ImagesAndColorsTotal before creating the panel. BoardPanel lays a square board out as equal
 * cells, or a Hexagon2 board as flat-topped hexagons in columns where each step in y moves half a
 * hexagon down. It centres the board in the zone inside a frame, and the base class draws frame,
 * squares, mark fills and then, optionally, mark numbers.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

/**
 * The default board panel: square boards as light and dark squares, Hexagon2 boards as hexagons
 * in three shades, in a frame. Marks fill their squares; with numbers on, each mark also shows its
 * value.
 */
public class MainPanelFactoryDefult implements MainPanelPrinterFactory {
	private boolean markWithNumbers;
	/**
	 * Opacity from 0 to 1; the default gives alpha 204 (255 * 0.8 = 204.0, truncated).
	 */
	private double marks = 0.8;

	public void setMarkWithNumbers(boolean markWithNumbers) {
		this.markWithNumbers = markWithNumbers;
	}

	/** Of these only marks, the marks' opacity (0 to 1), is used. */
	public void setLineMovieParameters(double marks, double background, double lines,
			double howMuchToSeePrevMoveSolds, double howMuchToSeePrevMoveSquares, double toSeeSquareNumbers,
			boolean orderMarksByColor) {
		this.marks = marks;
	}

	@Override
	public MainPanelPrinter getMainPanel(MainActivity mainActivity, BoardBasic board, MarksBoard markBoard,
			Rect zone, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal,
			BasicGameFlow<?, ?>.BasicGameState gameState) {
		// Set on the shared colours object at draw time, so it also changes panels already built
		// from that object.
		imagesAndColorsTotal.setMarkAlpha((int) (255 * marks));
		return new BoardPanel(zone, board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal, gameState,
				markWithNumbers);
	}

	/** The panel of a square or Hexagon2 board. */
	public static class BoardPanel extends MainPanelPrinter {
		private static final double SQRT3 = Math.sqrt(3);
		/** Frame width on each side, in cells. */
		private static final double FRAME = 0.15;
		private final boolean numbers;
		private Path framePath;

		public BoardPanel(Rect zone, BoardBasic board, MarksBoard markBoard, SoldBitmapCreatorFactory sbcf,
				ImagesAndColorsTotal ic, BasicGameFlow<?, ?>.BasicGameState gameState, boolean numbers) {
			super(zone, board, markBoard, sbcf, ic, false, gameState);
			this.numbers = numbers;
		}

		private boolean isHex() {
			return board.getBoardType() instanceof BoardTypeHexagon2;
		}

		@Override
		protected void initGrow() {
			if (isHex()) {
				// flat-topped hexagons: columns growX apart, a hexagon growY = growX * 2 / sqrt3 high
				growX = (int) Math.min(zone.width() / getCountX(), zone.height() / getCountY() * SQRT3 / 2);
				growY = (int) (growX * 2 / SQRT3);
			} else {
				growX = growY = (int) Math.min(zone.width() / getCountX(), zone.height() / getCountY());
			}
			// At least one pixel, so getStartX and getStartY never divide by zero on a tiny zone.
			growX = Math.max(growX, 1);
			growY = Math.max(growY, 1);
			soldRadius = (int) (Math.min(growX, growY) * 0.4);
		}

		@Override
		protected double getCountX() {
			// Hexagons reach 2/3 growX on each side of their centre, so lenX columns span lenX +
			// 1/3 column widths.
			return board.getLenX() + (isHex() ? 1 / 3.0 : 0) + 2 * FRAME;
		}

		@Override
		protected double getCountY() {
			// Rows are half a hexagon apart: the first centre is half a height below the top and
			// the last half a height above the bottom, so lenY rows cover (lenY + 1) / 2 heights.
			return (isHex() ? (board.getLenY() + 1) / 2.0 : board.getLenY()) + 2 * FRAME;
		}

		@Override
		protected double getStartX() {
			// The spare width in cells is split evenly to centre the board, then moved past the
			// left frame.
			return (zone.width() / (double) growX - getCountX()) / 2 + FRAME;
		}

		@Override
		protected double getStartY() {
			return (zone.height() / (double) growY - getCountY()) / 2 + FRAME;
		}

		@Override
		public int locX(int x, int y) {
			// Hexagon centres sit 2/3 of a column in, which is their half width; square centres
			// sit half a cell in.
			return (int) (zone.left + (x + (isHex() ? 2 / 3.0 : .5) + getStartX()) * growX);
		}

		@Override
		public int locY(int x, int y) {
			return (int) (zone.top + ((isHex() ? y / 2.0 : y) + .5 + getStartY()) * growY);
		}

		@Override
		protected void initPaths() {
			squaresPath = new Path[board.getLenX()][board.getLenY()];
			squaresRect = new RectF[board.getLenX()][board.getLenY()];
			// r is the hexagon's half width out to its side corners and h is half its height; the
			// top and bottom edges run from -r/2 to r/2.
			float r = growX * 2 / 3f, h = growY / 2f;
			for (int x = 0; x < board.getLenX(); x++)
				for (int y = 0; y < board.getLenY(); y++) {
					if (!board.inRange(x, y))
						continue;
					int cx = locX(x, y), cy = locY(x, y);
					Path p = new Path();
					if (isHex()) {
						squaresRect[x][y] = new RectF(cx - r, cy - h, cx + r, cy + h);
						p.moveTo(cx - r, cy);
						p.lineTo(cx - r / 2, cy - h);
						p.lineTo(cx + r / 2, cy - h);
						p.lineTo(cx + r, cy);
						p.lineTo(cx + r / 2, cy + h);
						p.lineTo(cx - r / 2, cy + h);
						p.close();
					} else {
						squaresRect[x][y] = new RectF(cx - growX / 2f, cy - growY / 2f, cx + growX / 2f, cy + growY / 2f);
						p.addRect(squaresRect[x][y], Path.Direction.CW);
					}
					squaresPath[x][y] = p;
				}
			framePath = new Path();
			// The frame rectangle starts FRAME cells before the board and spans the full counts,
			// which leaves a FRAME margin on every side.
			float left = (float) (zone.left + (getStartX() - FRAME) * growX);
			float top = (float) (zone.top + (getStartY() - FRAME) * growY);
			framePath.addRect(left, top, (float) (left + getCountX() * growX), (float) (top + getCountY() * growY),
					Path.Direction.CW);
		}

		@Override
		protected void printBackground(Canvas canvas) {
			imagesAndColorsTotal.fillFrame(canvas, framePath);
		}

		/** Square boards alternate two shades ((0, 0) dark), hexagons take three so that neighbours differ. */
		@Override
		protected void printSquare(Canvas canvas, int x, int y) {
			// floorMod keeps negative sums in 0 to 2. For example, hexagon (1, 3) gives
			// floorDiv(2, 2) = 1 and then 1 - 1 = 0, so kind 0; square (0, 0) gives (0 + 0 + 1) %
			// 2 = 1, the dark kind.
			int kind = isHex() ? Math.floorMod(x - Math.floorDiv(y - x, 2), 3) : (x + y + 1) % 2;
			imagesAndColorsTotal.fillBoardSquare(canvas, squaresPath[x][y], squaresRect[x][y], kind);
		}

		@Override
		public void remark(Canvas canvas) {
			// The fills go first so that the numbers are drawn over them.
			super.remark(canvas);
			if (!numbers)
				return;
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(0xff000000);
			p.setTextAlign(Paint.Align.CENTER);
			p.setTextSize(growY * 0.45f);
			for (int x = 0; x < board.getLenX(); x++)
				for (int y = 0; y < board.getLenY(); y++) {
					int mark = board.inRange(x, y) ? markBoard.getMarkPower(x, y) : 0;
					if (mark != 0 && mark != 100)
						canvas.drawText("" + mark, locX(x, y), locY(x, y) + growY * 0.16f, p);
				}
		}
	}
}
