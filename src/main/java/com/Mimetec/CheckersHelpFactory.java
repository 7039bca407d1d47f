/*
 * Builds the checkers help screen: four pages of rule text, each shown on a sample board with
 * arrows and piece images placed at given positions. The first three pages share one square board
 * and the fourth uses a hexagonal board. The page text array, the board array, the marks array and
 * the help item vectors are matched by index, so all four must keep the same length and order.
 * CheckersHelp hands all of these to Help, together with a CheckersGraphicPartGetter built in help
 * mode.
 */
package com.Mimetec;

import Checkers.CheckersType;
import Checkers.CheckersTypeCheckers;
import Checkers.CheckersTypeCheckersHex;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;
import com.Printer.Help.HelpItem;
import com.Printer.Help.HelpItemArrow;
import com.Printer.Help.HelpItemSold;

import java.util.Vector;

public class CheckersHelpFactory implements HelpFactory {
	/**
	 * Kept from construction so that each CheckersHelp can build its own help-mode graphic part
	 * getter.
	 */
	private Game<AndroidGui> game;
	private MainActivity mainActivity;

	public CheckersHelpFactory(Game<AndroidGui> game, MainActivity mainActivity) {
		this.game = game;
		this.mainActivity = mainActivity;
	}

	@Override
	public Help getHelp(MainActivity mainActivity, String generalName,
			int[] params) {
		// A new CheckersHelp, with freshly built boards and help items, is created on every call.
		return new CheckersHelp(generalName);
	}

	private class CheckersHelp extends Help {

		public CheckersHelp(String generalName) {
			// The four-element MarksBoard array starts with every entry null, one slot per page.
			// The graphic getter is built with forHelp true, so the help view shows no draw
			// countdown panel.
			super(generalName, lineses, getBoards(), new MarksBoard[4],
					getHelpItemVec(), true, new CheckersGraphicPartGetter(game,
							mainActivity, true));
		}
	}

	/**
	 * Page one text; the help items at index 0 of getHelpItemVec illustrate it.
	 */
	private static String[] lines1 = {
			"Man (piece without crown) can move one diagonal step forward.",
			"When man reaches to the last line it became a king.",
			"King can move one step to any diagonal direction." };
	private static String[] lines2 = {
			"Men and kings can capture enemy pieces by jumping over them.",
			"It is possible can capture enemy piece only if the square behind it is empty." };
	private static String[] lines3 = {
			"After capturing enemy piece it is possible to capture another enemy piece with the piece that just moved.",
			"If after a piece move it can capture another piece, it must do so." };
	/**
	 * Page four text, the only page drawn on the hexagonal board.
	 */
	private static String[] lines4 = { "In hexagonal board the men can move forward and diagonal forward and the king to all six direction." };
	/**
	 * The position in this array is the page number, so it must line up with getBoards and
	 * getHelpItemVec.
	 */
	private static String[][] lineses = { lines1, lines2, lines3, lines4 };

	private Board[] getBoards() {
		// One Board object fills the first three page slots, so any change made to it through one
		// page shows on the other two.
		Board board = new Board(getBoardType(true));
		return new Board[] { board, board, board, new Board(getBoardType(false)) };
	}

	/**
	 * The checkers type is built only as a way to get a board type; it is not kept.
	 */
	private CheckersType getCheckersType(boolean squareBoard) {
		if (squareBoard)
			return new CheckersTypeCheckers(8, false, 0);
		else
			return new CheckersTypeCheckersHex(6, false, 0);
	}

	private BoardType getBoardType(boolean squareBoard) {
		CheckersType checkersType = getCheckersType(squareBoard);
		// Only the board type of the initialised board is kept, and getBoards builds new Board
		// objects from it.
		return checkersType.initBoard().getBoardType();
	}

	/**
	 * The outer vector holds one inner vector per page, in page order. Each entry pairs a board
	 * position with an arrow or a piece image. At every position on every page, a piece item's
	 * first argument equals the first argument of the arrows at that position. On pages one, two
	 * and four its second argument is 0 where the position has two or three arrows and 1 where it
	 * has four or six, so keep these consistent when adding items.
	 */
	private Vector<Vector<Pair<Move1On2, HelpItem>>> getHelpItemVec() {
		Vector<Vector<Pair<Move1On2, HelpItem>>> all = new Vector<>();
		// lines1 helpItems
		all.add(new Vector<Pair<Move1On2, HelpItem>>());
		// Page one: four starting positions, each with its arrows followed by its piece image.
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
						new HelpItemArrow(1, 24)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
						new HelpItemArrow(1, 26)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 1),
						new HelpItemSold(1, 0)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 1),
						new HelpItemArrow(1, 24)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 1),
						new HelpItemArrow(1, 26)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 1),
						new HelpItemArrow(1, 25)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 1),
						new HelpItemArrow(1, 27)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 1),
						new HelpItemSold(1, 1)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(2, 6),
						new HelpItemArrow(0, 25)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(2, 6),
						new HelpItemArrow(0, 27)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(2, 6),
						new HelpItemSold(0, 0)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 6),
						new HelpItemArrow(0, 25)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 6),
						new HelpItemArrow(0, 27)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 6),
						new HelpItemArrow(0, 24)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 6),
						new HelpItemArrow(0, 26)));
		all.get(0).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 6),
						new HelpItemSold(0, 1)));

		// lines2 helpItems
		all.add(new Vector<Pair<Move1On2, HelpItem>>());
		// Page two: arrows at two positions come first, then pieces at those two positions, then
		// six pieces with first argument 1 placed around them.
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(3, 5),
						new HelpItemArrow(0, 29)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(3, 5),
						new HelpItemArrow(0, 31)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemArrow(0, 29)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemArrow(0, 31)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemArrow(0, 28)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemArrow(0, 30)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(3, 5),
						new HelpItemSold(0, 0)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemSold(0, 1)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(2, 4),
						new HelpItemSold(1, 0)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 4),
						new HelpItemSold(1, 0)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 4),
						new HelpItemSold(1, 0)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(2, 6),
						new HelpItemSold(1, 0)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 6),
						new HelpItemSold(1, 0)));
		all.get(1).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(6, 6),
						new HelpItemSold(1, 0)));
		// lines3 helpItems
		all.add(new Vector<Pair<Move1On2, HelpItem>>());
		// Page three: two arrows, a piece with first argument 0, and two pieces with first
		// argument 1. Position (3,3) has an arrow but no piece.
		all.get(2).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemArrow(0, 29)));
		all.get(2).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(3, 3),
						new HelpItemArrow(0, 31)));
		all.get(2).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(5, 5),
						new HelpItemSold(0, 0)));
		all.get(2).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 4),
						new HelpItemSold(1, 0)));
		all.get(2).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemSold(1, 0)));

		// lines4 helpItems
		all.add(new Vector<Pair<Move1On2, HelpItem>>());
		// Page four uses positions on the hexagonal board: three arrows each at (1,3) and (1,9),
		// and six arrows each at (4,2) and (4,8).
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
						new HelpItemArrow(1, 33)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
						new HelpItemArrow(1, 36)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
						new HelpItemArrow(1, 37)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemArrow(1, 33)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemArrow(1, 36)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemArrow(1, 37)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemArrow(1, 32)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemArrow(1, 34)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemArrow(1, 35)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 9),
						new HelpItemArrow(0, 32)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 9),
						new HelpItemArrow(0, 34)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 9),
						new HelpItemArrow(0, 35)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemArrow(0, 33)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemArrow(0, 36)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemArrow(0, 37)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemArrow(0, 32)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemArrow(0, 34)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemArrow(0, 35)));
		// The four piece images sit on the same four positions as the arrows above.
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 3),
						new HelpItemSold(1, 0)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 2),
						new HelpItemSold(1, 1)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(1, 9),
						new HelpItemSold(0, 0)));
		all.get(3).add(
				new Pair<Move1On2, HelpItem>(new Move1On2(4, 8),
						new HelpItemSold(0, 1)));
		return all;
	}

}
