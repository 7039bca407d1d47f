/*
 * Supplies one game's drawing pieces to the printer factory, the printer and the help pages. The
 * concrete methods derive the name, the score record and default colours from the held game.
 * Subclasses build the rest: panel factories, piece printers, movie manager, sounds and colour
 * sets. The square-mark getter is made first and then handed to getImagesAndColorsBoard.
 */
package com.Printer;

import GameEngine.Boards.BoardBasic;
import GameEngine.Features.Feature;
import GameEngine.Games.Game;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.Guis.GameConfig;
import com.Guis.HighScoreDetails;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.Printer.SoldPrinters.SoldPrinter;

/**
 * Everything a game's pictures, movies and sounds are made of. The String parameters are the
 * game's typeToStr string and the int[] the GUI-feature values in getGuiFeatures() order; of the
 * two trailing booleans the first means "replay" and the second "small picture" (an icon).
 */
public abstract class GraphicPartGetter {
	protected Game<AndroidGui> game;
	protected MainActivity mainActivity;
	/** True for the getters of help pages. */
	protected boolean forHelp;

	protected GraphicPartGetter(Game<AndroidGui> game, MainActivity mainActivity, boolean forHelp) {
		this.game = game;
		this.mainActivity = mainActivity;
		this.forHelp = forHelp;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public Game<AndroidGui> getGame() {
		return game;
	}

	public String getName() {
		return game.getName();
	}

	/**
	 * Each call makes a new record, but its counts live in preferences keyed by the game's name,
	 * so every record with that name sees the same counts.
	 */
	public HighScoreDetails getHighScoreDetails() {
		return new HighScoreDetails(getName());
	}

	/** Palette index of player playerNum's colour. */
	public int getDefultPlayerColor(int playerNum) {
		// An identity map: player 2 gets palette index 2. getBoardBitmap and Help.drawItems call
		// it when no real colours are used.
		return playerNum;
	}

	/**
	 * The order of this array fixes the order of every int[] features argument. Help feeds it to
	 * Feature.getDefults for its defaults.
	 */
	public abstract Feature[] getGuiFeatures();

	public abstract HelpFactory getHelpFactory();

	public abstract MainPanelPrinterFactory getMainPanelFactorys(String gameStr, int[] features, boolean replay,
			boolean small);

	public abstract SoldPrinter getSoldsPrinter(String gameStr, int[] features, ImagesAndColorsTotal imagesAndColors,
			boolean replay, boolean small);

	public abstract SoldBitmapCreatorFactory getSoldBitmapCreatorFactory(String gameStr, int[] features,
			ImagesAndColorsTotal imagesAndColors, boolean replay, boolean small);

	/**
	 * Each returned factory gets a strip of one twelfth of the zone's height under the board. For
	 * example, a 1200 px zone with two factories ends the board 200 px above the bottom.
	 */
	public abstract PanelPrinterFactory[] getPanelFactorysAfter(String gameStr, int[] features, boolean replay);

	public abstract MovieManager getMovieManager(BoardBasic board, GameConfig gameConfig);

	protected abstract AllSounds getAllSounds(String gameStr, int[] features);

	protected abstract SquareMarkGetter getSquareMarkGetter(String gameStr, int[] features,
			ImagesAndColorsGeneral general, boolean replay, boolean small);

	protected abstract ImagesAndColorsBoard getImagesAndColorsBoard(SquareMarkGetter squareMarkGetter, String gameStr,
			int[] features, ImagesAndColorsGeneral general, boolean replay, boolean small);

	protected abstract ImagesAndColorsSolds getImagesAndColorsSolds(String gameStr, int[] features,
			ImagesAndColorsGeneral general, boolean replay, boolean small);
}
