/*
 * Supplies the checkers-specific display pieces that the board-game base class asks for: extra
 * panels, square marks, the wooden board images, piece printers, GUI features, the help factory
 * and the sound set. Each factory method reads the same params array, where params[0] feeds the
 * board images and params[1] feeds both the square marks and the piece printer factory. The
 * forHelp flag set at construction makes the help screen's copy of this getter skip the extra
 * countdown panel.
 */
package com.Mimetec;

import GameEngine.Features.Feature;
import GameEngine.Games.Game;

import com.BoardGame.GraphicPartGetterBoardGame;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.ImageAndColors.SquareMarkGetterDefault;
import com.Printer.PanelPrinterFactory;
import com.Printer.PanelPrintersBoardGames.PanelPrinterCounterDownFactory;
import com.Printer.SoldPrinters.SoldPrinter;
import com.Printer.SoldPrinters.SoldPrinterFactoryWithKings;
import com.miridex.android.MotB.R;

public class CheckersGraphicPartGetter extends GraphicPartGetterBoardGame {

	public CheckersGraphicPartGetter(Game<AndroidGui> game,
			MainActivity mainActivity, boolean forHelp) {
		super(game, false, mainActivity, forHelp);
	}

	@Override
	public PanelPrinterFactory[] getPanelFactorysAfter(String generalName,
			int[] params, boolean mirrored) {
		// Help screens and mirrored views get no extra panel. Otherwise one countdown panel is
		// added, with a plural message template where %t is filled in and a separate singular
		// message.
		if (forHelp | mirrored)
			return new PanelPrinterFactory[] {};
		else
			return new PanelPrinterFactory[] { 
				new PanelPrinterCounterDownFactory( 
						"%t turns without capture for draw.",
						"1 turn without capture for draw", 
						10, 0) };
	}

	@Override
	protected SquareMarkGetter getSquareMarkGetter(String generalName,
			int[] params, ImagesAndColorsGeneral imagesAndColorsGeneral,
			boolean forHelp, boolean mirrored) {
		// params[1] alone decides, through the inherited needDarkMark, whether squares get a dark
		// mark.
		return new SquareMarkGetterDefault(needDarkMark(params[1]));
	}

	@Override
	protected ImagesAndColorsBoard getImagesAndColorsBoard(
			SquareMarkGetter squareMarkGetter,
			String generalName, int[] params,
			ImagesAndColorsGeneral imagesAndColorsGeneral, boolean forHelp,
			boolean mirror) {
		// params[0] is handed on with three wood drawables and the mark getter built above, so
		// both must come from the same params.
		return getNormalBoardImageAndColor(imagesAndColorsGeneral,
				generalName, params[0], R.drawable.wood1, R.drawable.wood2, 
				R.drawable.wood3, squareMarkGetter, mirror);
	}

	@Override
	public SoldPrinter getSoldsPrinter(String generalName, int[] params,
			ImagesAndColorsTotal imagesAndColors, boolean forHelp, boolean mirror) {
		// The piece printer chosen from params[1] is wrapped so that kings are printed by the
		// wrapper.
		return new SoldPrinterFactoryWithKings(imagesAndColors,
				getSoldPrinterFactory(params[1], imagesAndColors));
	}

	@Override
	public Feature[] getGuiFeatures() {
		return new Feature[] { getNormalBoardFeature(), getSoldFeature(3) };
	}

	@Override
	public HelpFactory getHelpFactory() {
		return new CheckersHelpFactory(game, mainActivity);
	}

	@Override
	protected AllSounds getAllSounds(String generalName, int[] params) {
		// Sounds are registered by name, so the game's sound calls must use these exact keys. Only
		// "king" gets 1000 instead of 350, and "click" is added with -1 in place of a raw resource
		// and 50.
		AllSounds allSounds = new AllSounds();
		allSounds.addSound("walk1",
				R.raw.q1, 350, false);
		allSounds.addSound("walk2",
				R.raw.q2, 350, false);
		allSounds.addSound("eat1",
				R.raw.t1, 350, false);
		allSounds.addSound("eat2",
				R.raw.t2, 350, false);
		allSounds.addSound("king",
				R.raw.s2, 1000, false);
		allSounds.addSound("click", -1, 50, false);
		return allSounds;
	}
}
