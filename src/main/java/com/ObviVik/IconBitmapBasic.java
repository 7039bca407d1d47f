/*
 * Base class for icons that are drawn through the game's printer. The constructor fixes the
 * feature values, board index and player-count index once, falling back to the game's defaults.
 * Subclasses then call getAndroidPrinter and getGameStrType while drawing. The type string is
 * built from a new set of human players. Their colours come from setColors, or from the graphic
 * part getter's defaults when no colours are set.
 */
package com.ObviVik;

import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;

import android.graphics.Bitmap;

import com.General.AndroidGui;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public abstract class IconBitmapBasic implements IconBitmap{
	/**
	 * When null, player i gets the getter's default colour for i. When set, the array needs at
	 * least as many entries as the chosen player count.
	 */
	private int[] colors = null;
	protected int[] featuresVal;
	protected int boardIndex;
	protected GraphicPartGetter graphicPartGetter;
	protected Game<AndroidGui> game;
	protected int countPlayersIndex;
	

	@Override
	public abstract Bitmap getBitmap(
			ImagesAndColorsGeneral imagesAndColorsAll, int width, int height);
	
	protected IconBitmapBasic(Game<AndroidGui> game,
			GraphicPartGetter graphicPartGetter) {
		this(game, graphicPartGetter, null, 0, 0);
	}

	protected IconBitmapBasic(Game<AndroidGui> game,
			GraphicPartGetter graphicPartGetter, int[] featuresVal, int boardIndex,
			int countPlayersIndex) {
		this.game = game;
		this.graphicPartGetter = graphicPartGetter;
		// On this path the boardIndex and countPlayersIndex arguments are ignored. All three
		// values come from the game's defaults.
		if (featuresVal == null) {
			this.countPlayersIndex = game.getDefultCountPlayersIndex();
			
			this.featuresVal = game.getDefulteFeatures(this.countPlayersIndex);
			// A game without a player-count list is treated as having one player when the default
			// board is chosen.
			this.boardIndex = game.getDefultBoardIndex(game.getCountPlayers() == null ?  1 :  game.getCountPlayers()[this.countPlayersIndex],  this.featuresVal);
			
		} else {
			this.featuresVal = featuresVal;
			this.boardIndex = boardIndex;
			this.countPlayersIndex = countPlayersIndex;
		}
		// A board index of -1, whether from the defaults or from the caller, is turned into 0.
		if (this.boardIndex == -1) {
			this.boardIndex = 0;
		}
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	private Player[] getPlayers() {
		int[] countPlayers = game.getCountPlayers();
		if (countPlayers == null) {
			return null;
		}
		// The length is the player count at countPlayersIndex. For example, counts {2, 4} with
		// index 1 give four players.
		Player[] result = new Player[countPlayers[countPlayersIndex]];
		for (int i = 0; i < result.length; i++) {
			result[i] = new Player(colors == null ? graphicPartGetter.getDefultPlayerColor(i) : colors[i], PlayerType.HUMAN);
		}
		return result;
	}

	protected AndroidPrinterFactoryWithBitmaps getAndroidPrinter(
			ImagesAndColorsGeneral imagesAndColorsAll) {
		AndroidPrinterFactoryWithBitmaps result = new AndroidPrinterFactoryWithBitmaps(graphicPartGetter);

		

		// Each GUI feature's default is computed in order. getDefult receives the array while it
		// is still being filled, so only the slots before i hold values at that point.
		Feature[] guiFeatures = graphicPartGetter.getGuiFeatures();
		int[] guiFeaturesVal = new int[guiFeatures.length];
		for (int i = 0; i < guiFeatures.length; i++) {
			guiFeaturesVal[i] = guiFeatures[i].getDefult(i, countPlayersIndex, guiFeaturesVal);
		}
		result.setGuiFeatures(guiFeaturesVal);

		
		return result;
	}

	/**
	 * The players are rebuilt on every call, so a later setColors call affects the next type
	 * string.
	 */
	protected String getGameStrType() {
		return game.typeToStr(getPlayers(), featuresVal, boardIndex);
	}
	
}
