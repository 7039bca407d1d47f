/*
 * Supplies the Android display pieces for this board game: the main panel factory, the piece
 * printer, the piece and board color sets, sounds, square marks, the movie manager, the help
 * factory and the display name. Several methods get the player list by parsing exportedString
 * through game.strToGameDetails. internalChoices index 0 chooses the board colors and index 1
 * chooses the piece printer.
 */
package com.SelvoNo;

import GameEngine.Boards.BoardBasic;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Player;

import com.BoardGame.GraphicPartGetterBoardGame;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Guis.GameConfig;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.ImageAndColors.SquareMarkGetterDefault;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MovieManager;
import com.Printer.SoldPrinters.SoldPrinter;
import com.miridex.android.MotB.R;

public class SelvoNoGraphicPartGetter extends GraphicPartGetterBoardGame {

	/**
	 * forHelp is kept by the superclass and later switches getImagesAndColorsSolds and
	 * getImagesAndColorsBoard to fixed help colors.
	 */
	public SelvoNoGraphicPartGetter(Game<AndroidGui> game,
			MainActivity mainActivity, boolean forHelp) {
		super(game, false, mainActivity, forHelp);
	}

	@Override
	public MainPanelPrinterFactory getMainPanelFactorys(String exportedString, int[] internalChoices, boolean forReplay, boolean small) {

		// Only the replay flag and the animation setting reach the factory, which picks a hex or
		// square printer once the board is known.
		return new SelvoNoMainPanelFactory(forReplay, haveAnimation());
	}

	@Override
	public SoldPrinter getSoldsPrinter(String exportedString, int[] internalChoices, ImagesAndColorsTotal ic, boolean forReplay, boolean small) {
		// internalChoices[1] selects the piece printer style, and ic supplies its colors.
		SoldPrinter soldprinter = getSoldPrinterFactory(
				internalChoices[1], ic);
		if (!small)
			{int playersNumber = 
					game.
					strToGameDetails(exportedString).getPlayers().length;
			// Row 0 of the color matrix stays null and row 1 holds the two indices just past the
			// player count, for example {2, 3} with two players.
			soldprinter.setColorMat(
				new int[][]{null, {playersNumber, playersNumber + 1}});}
		else
		 {int playersNumber = 
				game.
				strToGameDetails(exportedString).getPlayers().length;
			soldprinter.setColorMat(
			new int[][]{null, {playersNumber, playersNumber + 1}});}
		return soldprinter;
	}

	@Override
	protected ImagesAndColorsSolds getImagesAndColorsSolds(
			String exportedString, int[] internalChoices,
			ImagesAndColorsGeneral ic, boolean forReplay,
			boolean small) {
		// Outside help mode this needs at least two players, because players[1] is read.
		Player[] players = game.strToGameDetails(exportedString).getPlayers();
		if (forHelp)
			return new ImagesAndColorsSolds(false, new int[]{1,3}, new int[] {0,1});
		// Otherwise each piece set takes its player's own color.
		return new ImagesAndColorsSolds(false,new int[] { players[0].color,
				players[1].color }, new int[] { 0, 1 });
	}

	@Override
	public Feature[] getGuiFeatures() {
		// The Board option defaults to index 0, "Colored".
		return new Feature[] {
				new FeatureStr("Board", new String[] { "Colored", "Silver" }, 0),
				getSoldFeature(4) };

	}

	@Override
	protected AllSounds getAllSounds(String exportedString, int[] internalChoices) {
		AllSounds allSounds = new AllSounds();
		// Each sound is registered under a key with a raw resource and a length; "click" gets -1
		// in place of a resource.
		allSounds.addSound("victory", R.raw.s2, 1000, false);
		allSounds.addSound("fall1", R.raw.q1, 350, false);
		allSounds.addSound("fall2", R.raw.q2, 350, false);
		allSounds.addSound("click", -1, 50, false);

		return allSounds;
	}

	@Override
	protected SquareMarkGetter getSquareMarkGetter(String exportedString,
			int[] internalChoices, ImagesAndColorsGeneral ic,
			boolean forReplay, boolean small) {
		return  new SquareMarkGetterDefault(false);
	}

	@Override
	public MovieManager getMovieManager(BoardBasic board, GameConfig gameConfig) {
		return new SelvoNoMovieManager(board, gameConfig);
	}

	@Override
	protected ImagesAndColorsBoard getImagesAndColorsBoard(
			SquareMarkGetter squareMarkGetter, String exportedString,
			int[] internalChoices, ImagesAndColorsGeneral ic,
			boolean forReplay, boolean small) {
		// With the colored board in help mode, all four paint creators are built from (0, 0) and
		// the last flag is false.
		if ((internalChoices[0] == 0) & forHelp){
			return new ImagesAndColorsBoard2Colors(
					getPaintCreatorTwoColors(0, 0),
					getPaintCreatorTwoColors(0, 0),
					getPaintCreatorTwoColors(0, 0),
					getPaintCreatorTwoColors(0, 0), squareMarkGetter, false);
		}
		// Outside help, the colored board comes from the superclass overload with all color
		// indices 0.
		if (internalChoices[0] == 0)
			return getImagesAndColorsBoard(squareMarkGetter, exportedString,
					0, 0, 0, 0);
		// Any other board choice, such as 1 for "Silver", uses one two-color paint for all four
		// board parts and passes true as the last flag.
		PaintCreatorTwoColors p =new PaintCreatorTwoColors(-0x99999a, -0x555556, 0);
		return new ImagesAndColorsBoard2Colors(p, 
				p, p, p, squareMarkGetter, true);
	}


	@Override
	public HelpFactory getHelpFactory() {
		return new FourInARowiHelpFactory(game, mainActivity);
	}

	@Override
	public String getName() {
		String str = game.getName();
		// Only this one long game name is shortened for display, and every other name is returned
		// unchanged.
		if (str.equals("Four In A Row Hexagonal"))
			return "Four In A Row Hex";
		return str;
		
	}

	@Override
	public int getDefultPlayerColor(int playerNum) {
		// Maps 0 to 1, 1 to 3 and 3 to 0, and leaves every other number as it is, so 2 stays 2.
		if (playerNum == 0)
			return 1;
		if (playerNum == 1)
			return 3;
		if (playerNum == 3)
			return 0;
		return playerNum;
	}

	

}
