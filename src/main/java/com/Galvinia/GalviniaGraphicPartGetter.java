/*
 * Supplies the drawing parts for these board games: a wood board, pieces with a colour choice,
 * capture sounds and a help factory. The base class calls these overrides. The featuresVal indices
 * used here follow the order of getGuiFeatures: 0 for the board, 1 for the piece set and 2 for the
 * piece colour choice. The only thing that depends on the game's name is the board type.
 */
package com.Galvinia;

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
import com.Printer.SoldPrinters.SoldPrinter;
import com.miridex.android.MotB.R;

/**
 * Graphic parts for Galvinia-style games: wood boards, sold pieces with a choice of colour, and
 * capture sounds.
 */
public class GalviniaGraphicPartGetter extends GraphicPartGetterBoardGame {


	@Override
	public SoldPrinter getSoldsPrinter(String gameStrType, int[] featuresVal,
			ImagesAndColorsTotal imagesAndColors, boolean replay, boolean small) {

		// Feature 1 selects the piece set and feature 2 the colour option. The two -1 arguments
		// are passed to the factory unchanged.
		return getSoldPrinterFactory(featuresVal[1], -1, featuresVal[2], -1, imagesAndColors);
	}

	public GalviniaGraphicPartGetter(Game<AndroidGui> game, MainActivity mainActivity,
			boolean forHelp) {
		super(game, true,  mainActivity, forHelp);
	}

	@Override
	public Feature[] getGuiFeatures() {
		// The position of each feature in this array is the index that the other methods read from
		// featuresVal, so reordering it would shift board, piece and colour settings.
		Feature[] result = { getNormalBoardFeature(), getSoldFeature(1), getChangeColorSoldFeature(2)};

	    return  result;
	}

	@Override
	protected AllSounds getAllSounds(String gameStrType, int[] featuresVal) {
		AllSounds result = new AllSounds();
		// The three takeEnemySolds variants are registered with identical settings and differ only
		// in their raw resource.
		result.addSound("takeEnemySolds1", R.raw.w1, 350, false);
		result.addSound("takeEnemySolds2", R.raw.w2, 350, false);
		result.addSound("takeEnemySolds3", R.raw.w3, 350, false);
		result.addSound("takeAll", R.raw.s2, 1000, false);
		// click is registered with resource -1 instead of a raw file.
		result.addSound("click", -1, 50, false);
		return result;
	}

	@Override
	protected SquareMarkGetter getSquareMarkGetter(String gameStrType,
			int[] featuresVal, ImagesAndColorsGeneral imagesAndColorsAll,
			boolean replay, boolean small) {

		// Whether the square marks are dark depends on the chosen piece set, featuresVal[1].
		return new SquareMarkGetterDefault(new int[]{0, 1, 2, 6, 5}, 0, needDarkMark(featuresVal[1]));
	}

	@Override
	protected ImagesAndColorsBoard getImagesAndColorsBoard(
			SquareMarkGetter squareMarkGetter, String gameStrType,
			int[] featuresVal, ImagesAndColorsGeneral imagesAndColorsAll,
			boolean replay, boolean small) {

		// The board feature value featuresVal[0] is passed along with the three wood drawables,
		// and the base helper builds the board image from them.
		return getNormalBoardImageAndColor(imagesAndColorsAll, gameStrType, featuresVal[0], R.drawable.wood1, R.drawable.wood2, R.drawable.wood3, squareMarkGetter, small);

	}

	@Override
	public HelpFactory getHelpFactory() {
		return new GalviniaHelpFactory(game, mainActivity);
	}

	@Override
	public int getChooseBoardType() {
		// The name match is exact and case-sensitive. Only this game gets board type 1, and every
		// other game gets 0.
		if ("Penntagon".equals(game.getName())) {
			return 1;
		}
		return 0;
	}

}
