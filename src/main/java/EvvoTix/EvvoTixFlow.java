/*
 * Runs an EvvoTix game on BoardGameFlow through the state that getState creates. The state marks
 * pieces that can play with power 1. A click on such a piece prime-marks it and marks its
 * destinations with power 2. A click on a power-2 square builds a Move2On2 from the prime mark,
 * plays it and ends the turn. play removes the piece, animates each hop returned by findWay with a
 * walk or numbered jump sound, and then places the piece on its destination.
 */
package EvvoTix;

import GameEngine.BoardGameFlow;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move2On2;
import GameEngine.Player;
import GameEngine.PrinterFactory;

import java.util.LinkedList;

public class EvvoTixFlow<GuiData> extends BoardGameFlow<BoardWithSolds, EvvoTixRules, GuiData> {

	public EvvoTixFlow(GameBasic<GuiData> gameBasic, Player[] p, EvvoTixRules rules,
			PrinterFactory<GuiData> printer, String path) {
		super(gameBasic, p, rules, printer, path);
	}

	@Override
	public BasicGameState getState(BoardWithSolds board, int turn, MarksBoard markBoard, GuiData guiData, EndGame game,
			boolean loadGame) {
		return new ChineseCkeckersState(board, turn, markBoard, guiData, game, loadGame);
	}

	public class ChineseCkeckersState extends BoardGameState {

		public ChineseCkeckersState(BoardWithSolds board, int player, MarksBoard markBoard, GuiData guiData,
				EndGame game, boolean load) {
			super(board, player, markBoard, guiData, game, load);
		}

		@Override
		public void startTurn(int turn) {
			markBoard.setMarks(rules.getAllSoldThatCanPlay(board, turn), 1);
			printer.remark();
		}

		private void play(int turn, Move2On2 move2) {
			// preEndTurn is called before the board changes, so it sees the starting position.
			preEndTurn(move2);
			LinkedList<Move2On2> moves = rules.findWay(board, move2);
			// The piece is off the board during the animation and is set on its destination only
			// after every hop is shown.
			board.removeSold(move2.getX1(), move2.getY1());
			int i = 1;
			for (Move2On2 move : moves) {
				// A hop of distance 1 is a walk; longer hops are jumps, and i numbers them along
				// the chain.
				if (rules.distance(move.getX1(), move.getY1(), move.getX2(), move.getY2()) == 1)
					printer.sound("walk");
				else
					printer.sound("jump," + i);
				printer.makeMove(move.getFirstMove1On2(), move.getSecMove1On2(), turn, -1, 0, MoveOption.fullMove());
				printer.startMovie(0.5);
				i++;
			}
			board.setSold(move2.getX2(), move2.getY2(), turn);
		}

		@Override
		public void playMove(int turn, Move action) {
			play(turn, (Move2On2) action);
		}

		@Override
		public void beginGame(boolean loadGame) {
			// Marks are set only when the current turn is a player's (isPlayer).
			if(isPlayer())
				startTurn(turn);
		}

		@Override
		protected void innerOnClick(int x, int y) {
			if (markBoard.getMarkPower(x, y) == 1) {
				printer.click(x, y);
				markBoard.clearAllMark();
				markBoard.setMarks(rules.getAllSoldThatCanPlay(board, turn), 1);
				markBoard.setPrimeMark(x, y);
				markBoard.setMarks(rules.soldCanMove(board, turn, x, y), 2);
				printer.remark();
			} else if (markBoard.getMarkPower(x, y) == 2) {
				// The source square is the prime mark set by the power-1 branch, and it is read
				// before the marks are cleared.
				int prime1 = markBoard.getPrimeMarkX();
				int prime2 = markBoard.getPrimeMarkY();
				markBoard.clearAllMark();
				printer.remark();
				Move2On2 move2 = new Move2On2(prime1, prime2, x, y);
				this.play(turn, move2);
				this.endTurn(move2);
			} else if (markBoard.getMarkPower(x, y) == 100) {
				printer.click(x, y);
				markBoard.clearAllMark();
				markBoard.setMarks(rules.getAllSoldThatCanPlay(board, turn), 1);
				printer.remark();
			}
		}

		@Override
		public void markMove(int turn, Move move) {
			Move2On2 move2 = (Move2On2) move;
			markBoard.setMark(move2.getFirstMove1On2(), 1);
			markBoard.setMark(move2.getSecMove1On2(), 2);
		}
	}

}
