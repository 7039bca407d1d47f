package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.GamePrinter;
import GameEngine.Games.Game;
import GameEngine.Games.GameDetails;
import GameEngine.MarksBoard;
import GameEngine.PrinterFactory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.General.AndroidGui;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.SquareMarkGetter;

/**
 * Makes a game's printers and pictures from its getter, with the chosen GUI-feature values, the
 * replay flag and the zone of the game view where the board goes.
 */
public class AndroidPrinterFactoryWithBitmaps extends AndroidPrinterFactory implements PrinterFactory<AndroidGui> {
	final GraphicPartGetter getter;
	int[] guiFeatures;
	boolean replay;
	Rect zone;

	public AndroidPrinterFactoryWithBitmaps(GraphicPartGetter getter) {
		this.getter = getter;
	}

	public GraphicPartGetter getGraphicPartGetter() {
		return getter;
	}

	public void setGuiFeatures(int[] guiFeatures) {
		this.guiFeatures = guiFeatures;
	}

	public void setReplay(boolean replay) {
		this.replay = replay;
	}

	public void setZone(Rect zone) {
		this.zone = zone;
	}

	@Override
	public GamePrinter getPrinter(BasicGameFlow<?, AndroidGui>.BasicGameState state, BoardBasic board,
			MarksBoard markBoard, String gameStr, AndroidGui guiData) {
		return new AndroidPrinter(this, state, board, markBoard, gameStr, guiData);
	}

	ImagesAndColorsTotal getImagesAndColorsTotal(String gameStr, boolean small) {
		ImagesAndColorsGeneral general = getImagesAndColorsGeneral();
		SquareMarkGetter sg = getter.getSquareMarkGetter(gameStr, guiFeatures, general, replay, small);
		return new ImagesAndColorsTotal(general,
				getter.getImagesAndColorsBoard(sg, gameStr, guiFeatures, general, replay, small),
				getter.getImagesAndColorsSolds(gameStr, guiFeatures, general, replay, small));
	}

	MainPanelPrinter getMainPanel(Rect zone, BoardBasic board, MarksBoard marks, String gameStr,
			ImagesAndColorsTotal total, BasicGameFlow<?, ?>.BasicGameState state, boolean small) {
		return getter.getMainPanelFactorys(gameStr, guiFeatures, replay, small).getMainPanel(getter.getMainActivity(),
				board, marks, zone, getter.getSoldBitmapCreatorFactory(gameStr, guiFeatures, total, replay, small), total,
				state);
	}

	/** A board panel without a game (for help pages): printAll, then printAfterMovie, draw it. */
	public MainPanelPrinter createMainPanel(Rect zone, BoardBasic board, MarksBoard marks, String gameStr) {
		return getMainPanel(zone, board, marks == null ? new MarksBoard(board) : marks, gameStr,
				getImagesAndColorsTotal(gameStr, false), null, false);
	}

	/**
	 * A w x h picture of board, placed left/up (0), centred (1) or right/down (2) in the free space.
	 * Without useRealColor the players take their default colours; without useRealBoard the board
	 * is plain.
	 */
	public Bitmap getBoardBitmap(int w, int h, BoardBasic board, String gameStr, boolean useRealColor,
			boolean useRealBoard, int fixInX, int fixInY) {
		ImagesAndColorsGeneral general = getImagesAndColorsGeneral();
		SquareMarkGetter sg = getter.getSquareMarkGetter(gameStr, guiFeatures, general, replay, true);
		ImagesAndColorsBoard look = useRealBoard
				? getter.getImagesAndColorsBoard(sg, gameStr, guiFeatures, general, replay, true)
				: ImagesAndColorsBoard2Colors.plain(sg);
		ImagesAndColorsSolds solds = getter.getImagesAndColorsSolds(gameStr, guiFeatures, general, replay, true);
		if (!useRealColor)
			for (int i = 0; i < solds.getColors().length; i++)
				solds.getColors()[i] = getter.getDefultPlayerColor(i);
		ImagesAndColorsTotal total = new ImagesAndColorsTotal(general, look, solds);
		MarksBoard marks = new MarksBoard(board);
		MainPanelPrinter p = getMainPanel(new Rect(0, 0, w, h), board, marks, gameStr, total, null, true);
		p.recycleBitmap();
		int usedW = Math.min(w, (int) Math.ceil(p.growX * p.getCountX()) + 1);
		int usedH = Math.min(h, (int) Math.ceil(p.growY * p.getCountY()) + 1);
		int left = (w - usedW) * fixInX / 2, top = (h - usedH) * fixInY / 2;
		p = getMainPanel(new Rect(left, top, left + usedW, top + usedH), board, marks, gameStr, total, null, true);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		p.printAll(canvas);
		p.printAfterMovie(canvas);
		p.recycleBitmap();
		return bitmap;
	}

	/** A picture of the game's starting board (the game and board index of gameStr). */
	public Bitmap getBoardBitmap(Game<AndroidGui> game, int w, int h, String gameStr, boolean useRealColor,
			boolean useRealBoard, int fixInX, int fixInY) {
		GameDetails details = game.strToGameDetails(gameStr);
		BoardBasic board = game.getFlow(details.getPlayers(), details.getFeatures(), details.getIndex(),
				(state, b, marks, str, gui) -> null).newGame(null, null).getBoard();
		return getBoardBitmap(w, h, board, gameStr, useRealColor, useRealBoard, fixInX, fixInY);
	}

	/** A w x h picture of one piece of player color and type; the caller recycles it. */
	public Bitmap getSoldBitmap(Game<AndroidGui> game, int color, int type, int w, int h, String gameStr) {
		ImagesAndColorsTotal total = getImagesAndColorsTotal(gameStr, true);
		return getter.getSoldBitmapCreatorFactory(gameStr, guiFeatures, total, replay, true).getSoldBitmap(color, type,
				w, h);
	}
}
