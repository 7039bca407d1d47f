/*
 * An icon of a whole board: either the board that was passed in or the game's own board, drawn by
 * the printer with alignment and colour options. The fix methods set fixInX and fixInY to 0, 1 or
 * 2, meaning left/up, centre or right/down, and both start centred. The options are read on every
 * getBitmap call, so they can be changed between draws.
 */
package com.ObviVik;

import GameEngine.Boards.BoardBasic;
import GameEngine.Games.Game;

import android.graphics.Bitmap;

import com.General.AndroidGui;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class IconBitmapBoard extends IconBitmapBasic {

	/**
	 * When null, getBitmap asks the printer to draw the game's board instead.
	 */
	private BoardBasic board;
	private int fixInX;
	private int fixInY;
	/**
	 * Both real-colour and real-board flags start false until their setters are called.
	 */
	private boolean useRealColor;
	private boolean useRealBoard;


	public IconBitmapBoard(Game<AndroidGui> game,
			GraphicPartGetter graphicPartGetter, BoardBasic board) {
		// Feature values, board index and player count come from the game's defaults.
		super(game, graphicPartGetter);

		fixInX = 1;
		fixInY = 1;
		this.board = board;
	}
	public IconBitmapBoard(Game<AndroidGui> game,
			GraphicPartGetter graphicPartGetter) {
		this(game, graphicPartGetter, (BoardBasic)null);

	}

	public IconBitmapBoard(Game<AndroidGui> game,
			GraphicPartGetter graphicPartGetter, int[] featuresVal, int boardIndex,
			int countPlayersIndex) {
		this(game, graphicPartGetter, (BoardBasic) null, featuresVal,
				boardIndex, countPlayersIndex);
	}

	public IconBitmapBoard(Game<AndroidGui> game,
			GraphicPartGetter graphicPartGetter, BoardBasic board,
			int[] featuresVal, int boardIndex, int countPlayersIndex) {
		super(game, graphicPartGetter, featuresVal, boardIndex, countPlayersIndex);
		fixInX = 1;
		fixInY = 1;
		this.board = board;
	}

	public void fixToLeft(){
		fixInX = 0;
	}

	public void fixToRight(){
		fixInX = 2;
	}


	public void fixToCenterX(){
		fixInX = 1;
	}

	public void fixToUp(){
		fixInY = 0;
	}

	public void fixToDown(){
		fixInY = 2;
	}


	public void fixToCenterY(){
		fixInY = 1;
	}

	public void setUseRealColor(boolean useRealColor) {
		this.useRealColor = useRealColor;
	}
	
	public void setUseRealBoard(boolean useRealBoard) {
		this.useRealBoard = useRealBoard;
	}

	@Override
	public Bitmap getBitmap(ImagesAndColorsGeneral imagesAndColorsAll,
			int width, int height) {

		AndroidPrinterFactoryWithBitmaps androidPrinter = getAndroidPrinter(imagesAndColorsAll);
		if (board != null) {
			// A supplied board is drawn with the same type string and options as the game's board
			// would be.
			return  androidPrinter.getBoardBitmap(width, height, board, getGameStrType(), useRealColor, useRealBoard, fixInX, fixInY);
		}
		return  androidPrinter.getBoardBitmap(game, width, height, getGameStrType(), useRealColor, useRealBoard, fixInX, fixInY);
		
	}

	

}
