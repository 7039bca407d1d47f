/*
 * Supplies the Reversi-specific graphic pieces that the shared board-game GUI asks for: panel
 * settings, piece printer, GUI features, sounds, square marks, board images, help and display
 * name. Each override builds its piece from inherited helpers and the game's parameters array, of
 * which indexes 0 to 3 are read here.
 */
package com.Cybetia;

import GameEngine.Features.Feature;

import Reversi.ReversiGame;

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
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MainPanelPrinters.MainPanelFactoryDefult;
import com.Printer.SoldPrinters.SoldPrinter;
import com.miridex.android.MotB.R;

public class ReversiGraphicPartGetter extends GraphicPartGetterBoardGame{
	public ReversiGraphicPartGetter(ReversiGame<AndroidGui> game,MainActivity activity,boolean forHelp)
	{
		super(game,true,activity,forHelp);
	}

	@Override
	public MainPanelPrinterFactory getMainPanelFactorys(
			String gameStr, int[] parameters, boolean replay,
			boolean small) {
		MainPanelFactoryDefult ans=getMainPanelFactoryDefult(gameStr,parameters,replay,small);
		//make the game have marks with numbers.
		if (!replay)
			ans.setMarkWithNumbers(true);
		double marks = 0.5;
		double howMuchToSeePrevMoveSolds=0.;
		double background = 0.5;
		double lines = 0.5;
		double howMuchToSeePrevMoveSquares=0.7;
		double toSeeSquareNumbers=0.;
		boolean orderMarksByColor = false;
		// Arguments go in the order the setter expects: previous-move pieces are not shown at all
		// (0), previous-move squares at 0.7, and square numbers are off.
		ans.setLineMovieParameters(marks,background,lines,howMuchToSeePrevMoveSolds,howMuchToSeePrevMoveSquares,toSeeSquareNumbers,orderMarksByColor);
		return ans;
	}

	@Override
	public SoldPrinter getSoldsPrinter(String gameStr,
			int[] parameters, ImagesAndColorsTotal imagesAndColors,
			boolean replay, boolean small) {
		// Only parameters 1 to 3 are read here, so the array must hold at least four entries.
		return getSoldPrinterFactory(parameters[1],parameters[2],parameters[3], -1,imagesAndColors);
	}

	@Override
	public Feature[] getGuiFeatures()
	{
		// The order of this array is the order the features are handed back; the indexes 2, 0 and
		// 1 select the sold, create and change-colour features.
		return new Feature[] { getNormalBoardFeature(),getSoldFeature(2),getCreateSoldFeature(0),getChangeColorSoldFeature(1)};
	}

	@Override
	protected AllSounds getAllSounds(String gameStr, int[] parameters) {
		AllSounds ans=new AllSounds();
        ans.addSound("takeEnemySolds1",R.raw.t1,350,false);
        ans.addSound("takeEnemySolds2",R.raw.t2,350,false);
        ans.addSound("click",-1,50,false);
		return ans;
	}

	@Override
	protected SquareMarkGetter getSquareMarkGetter(String gameStr,int[] parameters,	ImagesAndColorsGeneral general, boolean replay,
			boolean small) {
		// The help view gets marks 0 and 2, the replay view gets them in the order 2 then 0, and the
		// game view gets mark 0 alone.
		if (forHelp)
			return new SquareMarkGetterDefault(0,2,needDarkMark(parameters[1]));
		if (replay)
		{
			int ans[]=new int[2];
			ans[0]=2;
			ans[1]=0;
			return new SquareMarkGetterDefault(ans,needDarkMark(parameters[1]));
		}
		return new SquareMarkGetterDefault(0,needDarkMark(parameters[1]));
	}

	@Override
	protected ImagesAndColorsBoard getImagesAndColorsBoard(
			SquareMarkGetter squareMarkGetter,String gameStr, int[] parameters,
			ImagesAndColorsGeneral general, boolean replay, boolean small) {
		return getNormalBoardImageAndColor(general,gameStr,parameters[0],
				R.drawable.wood1,R.drawable.wood2,R.drawable.wood3,squareMarkGetter,small);
	}

	@Override
	public HelpFactory getHelpFactory() {
		// The raw cast is needed to reach getReversiType, which the generic game field does not
		// expose.
		return new ReversiHelpFactory(((ReversiGame)game),((ReversiGame)game).getReversiType(),mainActivity);
	}

	@Override
	public String getName(){
		String ans=game.getName();
		// Exact, case-sensitive match; any other name is returned unchanged.
		if (ans.equals("Reversi Hexagonal"))
			ans="Reversi Hex";
		return ans;
	}
}
