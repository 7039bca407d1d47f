package com.BoardGame;

import GameEngine.Boards.BoardBasic;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Player;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Guis.GameConfig;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsBoardImages;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MainPanelPrinters.MainPanelFactoryDefult;
import com.Printer.MovieManager;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.Printer.SoldPrinters.SoldPrinter;

/**
 * The getter of a board game: the default board panel, movies and piece colours, and the GUI
 * features and looks the games choose from.
 */
public abstract class GraphicPartGetterBoardGame extends GraphicPartGetter {
	/** Piece looks of the "Pieces" feature (see SoldPrinter). */
	private static final String[] SOLDS = { "Flat", "Shaded", "Ringed", "Bordered", "Dotted" };
	/** Board colour pairs: blue, brown, green, grey. */
	private static final int[][] BOARD_COLORS = { { 0xff4a7cf0, 0xff1d3f9a }, { 0xffc08850, 0xff6e4020 },
			{ 0xff7fb069, 0xff3c6e2e }, { 0xffaaaaaa, 0xff555555 } };
	/** True for games whose pieces change colour (Reversi, Galvinia). */
	protected boolean changeColor;

	protected GraphicPartGetterBoardGame(Game<AndroidGui> game, boolean changeColor, MainActivity mainActivity,
			boolean forHelp) {
		super(game, mainActivity, forHelp);
		this.changeColor = changeColor;
	}

	/** Movies are shown except in help pictures. */
	protected boolean haveAnimation() {
		return !forHelp;
	}

	@Override
	public MainPanelPrinterFactory getMainPanelFactorys(String gameStr, int[] features, boolean replay, boolean small) {
		return getMainPanelFactoryDefult(gameStr, features, replay, small);
	}

	public MainPanelFactoryDefult getMainPanelFactoryDefult(String gameStr, int[] features, boolean replay,
			boolean small) {
		return new MainPanelFactoryDefult();
	}

	/** The board's choice in getNormalBoardFeature (0 wood). */
	public int getChooseBoardType() {
		return 0;
	}

	@Override
	public SoldBitmapCreatorFactory getSoldBitmapCreatorFactory(String gameStr, int[] features,
			ImagesAndColorsTotal imagesAndColors, boolean replay, boolean small) {
		return new SoldBitmapCreatorFactory(getSoldsPrinter(gameStr, features, imagesAndColors, replay, small));
	}

	@Override
	public PanelPrinterFactory[] getPanelFactorysAfter(String gameStr, int[] features, boolean replay) {
		return new PanelPrinterFactory[] {};
	}

	@Override
	public MovieManager getMovieManager(BoardBasic board, GameConfig gameConfig) {
		return new MovieManager(board, gameConfig);
	}

	/** The players' colours from the game string (the default colours when it has no players). */
	@Override
	protected ImagesAndColorsSolds getImagesAndColorsSolds(String gameStr, int[] features,
			ImagesAndColorsGeneral general, boolean replay, boolean small) {
		Player[] players = game.strToGameDetails(gameStr).getPlayers();
		int n = players == null ? 6 : players.length;
		int[] colors = new int[n];
		for (int i = 0; i < n; i++)
			colors[i] = players == null ? getDefultPlayerColor(i) : players[i].color;
		return new ImagesAndColorsSolds(changeColor, colors, null);
	}

	public Feature getNormalBoardFeature() {
		return new FeatureStr("Board", new String[] { "Wood", "Plain" }, getChooseBoardType());
	}

	public Feature getSoldFeature(int defult) {
		return new FeatureStr("Pieces", SOLDS, defult);
	}

	public Feature getCreateSoldFeature(int defult) {
		return new FeatureStr("New pieces", new String[] { "Grow", "Fade in" }, defult);
	}

	public Feature getChangeColorSoldFeature(int defult) {
		return new FeatureStr("Colour change", new String[] { "Grow", "Fade in", "Flip" }, defult);
	}

	/** Light-bordered pieces get dark marks. */
	public boolean needDarkMark(int soldFeature) {
		return soldFeature == 3;
	}

	public SoldPrinter getSoldPrinterFactory(int soldFeature, ImagesAndColorsTotal imagesAndColors) {
		return getSoldPrinterFactory(soldFeature, -1, -1, -1, imagesAndColors);
	}

	/**
	 * A piece printer of the given look and movie styles (-1 for the first style); the fourth int
	 * is not used (callers pass -1).
	 */
	public SoldPrinter getSoldPrinterFactory(int soldFeature, int createFeature, int changeColorFeature, int other,
			ImagesAndColorsTotal imagesAndColors) {
		return new SoldPrinter(imagesAndColors, soldFeature, Math.max(0, createFeature), Math.max(0, changeColorFeature));
	}

	/** Board choice 0 is wood (the images light, dark, frame; plain wood colours in small pictures), 1 plain. */
	public ImagesAndColorsBoard getNormalBoardImageAndColor(ImagesAndColorsGeneral general, String gameStr, int choice,
			int wood1, int wood2, int wood3, SquareMarkGetter squareMarkGetter, boolean small) {
		if (choice != 0)
			return ImagesAndColorsBoard2Colors.plain(squareMarkGetter);
		if (small)
			return ImagesAndColorsBoard2Colors.wood2(squareMarkGetter);
		return new ImagesAndColorsBoardImages(mainActivity, wood3, wood2, wood1, squareMarkGetter);
	}

	/** A shaded paint of board colour pair color (kind as PaintCreatorTwoColors). */
	public PaintCreatorTwoColors getPaintCreatorTwoColors(int color, int kind) {
		return new PaintCreatorTwoColors(BOARD_COLORS[color][0], BOARD_COLORS[color][1], kind);
	}

	/** A shaded board of board colour pairs: light, dark and third squares, and the frame. */
	protected ImagesAndColorsBoard getImagesAndColorsBoard(SquareMarkGetter squareMarkGetter, String gameStr, int light,
			int dark, int frame, int third) {
		return new ImagesAndColorsBoard2Colors(getPaintCreatorTwoColors(light, 4), getPaintCreatorTwoColors(dark, 4),
				getPaintCreatorTwoColors(frame, 0), getPaintCreatorTwoColors(third, 4), squareMarkGetter, true);
	}
}
