/*
 * Grades EvvoTix positions for a min-max search. boardGrade adds up the progress of the player's
 * pieces and, when checkEnemy is set, subtracts the progress of the next player's pieces.
 * lastBonus adjusts the score of the last action by looking at the moved piece, a local piece
 * pattern and the gap behind the rearmost piece. turnActions gives any move inside the central
 * band at the start of a turn, and only strictly forward moves later in the turn.
 */
package EvvoTix;

import AIMinMax.Actions.Action;
import AIMinMax.BoardGrade;

import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.Collection;
import java.util.Iterator;
import java.util.PriorityQueue;

public class EvvoTixAIGrade extends EvvoTixAIBasic implements BoardGrade<BoardWithSolds> {
	/**
	 * These are the six hexagonal neighbour offsets indexed by direction, so index (d+1) % 6 is
	 * the neighbouring direction.
	 */
	protected static Move1On2[] directions = { new Move1On2(-1, 0), new Move1On2(0, 1), new Move1On2(1, 1),
			new Move1On2(1, 0), new Move1On2(0, -1), new Move1On2(-1, -1) };
	private boolean uselastBonus;
	protected int countPlayers;
	private boolean checkEnemy;

	public EvvoTixAIGrade(int len, int amountPlayers, boolean uselastBonus, boolean checkEnemy) {
		super(len, amountPlayers);
		this.uselastBonus = uselastBonus;
		this.countPlayers = amountPlayers;
		this.checkEnemy = checkEnemy;

	}

	@Override
	public int boardGrade(BoardWithSolds board, int player) {
		int enemyTurn = rules.nextTurn(player);
		Iterator<Move1On2> it = board.getSoldsIterator(player);
		int turnGrade = 0;
		while (it.hasNext()) {
			Move1On2 sold = it.next();
			turnGrade += location(sold.getX(), sold.getY(), player);
		}
		if (checkEnemy) {
			it = board.getSoldsIterator(enemyTurn);
			while (it.hasNext()) {
				Move1On2 sold = it.next();
				turnGrade -= location(sold.getX(), sold.getY(), enemyTurn);
			}
		}
		return turnGrade;
	}

	private Move1On2 getNewXAndY(int x, int y, int dir1, int dir2, int singelMoveX, int singelMoveY) {
		// Steps singelMoveX times along dir1 and singelMoveY times along dir2; for example, with
		// dir1 0 and dir2 1, the step (2, 2) adds 2*(-1,0) + 2*(0,1) = (-2, 2).
		return new Move1On2(
				x + (singelMoveX * directions[dir1].getX() + singelMoveY * directions[dir2].getX()),
				y + (singelMoveX * directions[dir1].getY() + singelMoveY * directions[dir2].getY()));
	}

	private boolean haveStructure(Board board, int player, int x, int y) {
		if (!board.inRange(x, y) || board.getPlayer(x, y) != player)
			return false;
		int dir1 = this.rules.directionFor6Players(player);
		int dir2 = (dir1 + 1) % 6;
		// Needs an empty square two steps along both directions, the player's piece one step along
		// both, and |x+y-4*len| below len, and then one of two mirrored side patterns.
		if (board.inRange(getNewXAndY(x, y, dir1, dir2, 2, 2))
				&& Math.abs(x + y - 4 * len) < len
				&& (board.getPlayer(getNewXAndY(x, y, dir1, dir2, 2, 2)) == -1
				& board.getPlayer(getNewXAndY(x, y, dir1, dir2, 1, 1)) == player)) {
			if (board.getPlayer(getNewXAndY(x, y, dir1, dir2, 2, 1)) == player
					& board.getPlayer(getNewXAndY(x, y, dir1, dir2, 1, 0)) == player
					& board.getPlayer(getNewXAndY(x, y, dir1, dir2, 2, 0)) == -1)
				return true;
			if (board.getPlayer(getNewXAndY(x, y, dir1, dir2, 1, 2)) == player
					& board.getPlayer(getNewXAndY(x, y, dir1, dir2, 0, 1)) == player
					& board.getPlayer(getNewXAndY(x, y, dir1, dir2, 0, 2)) == -1)
				return true;
		}
		return false;
	}

	@Override
	public int lastBonus(BoardWithSolds b, int player, Action<BoardWithSolds> action) {
		if (!uselastBonus)
			return 0;
		// The action must also be a Move2On2 for this cast to work.
		Move2On2 move2 = (Move2On2) action;
		int turnGrade = location(move2.getX1(), move2.getY1(), player);
		int[] locations = new int[rules.numOfSold()];
		PriorityQueue<Integer> q = new PriorityQueue<Integer>();
		boolean haveStructure = false;
		int bonus = 0;
		for (int x = 0; x < b.getLenX(); x++) {
			for (int y = 0; y < b.getLenY(); y++) {
				if (b.inRange(x, y)) {
					if (b.getPlayer(x, y) == player)
						q.add(location(x, y, player));
					// The structure test runs only at the action's (X1, Y1). A match adds 3, and
					// the flag adds 3 more once, for 6 in all.
					if (x == move2.getX1() & y == move2.getY1() && haveStructure(b, player, x, y)) {
						bonus += 3;
						if (!haveStructure)
							haveStructure = true;
					}
				}
			}
		}
		if (haveStructure)
			bonus += 3;
		// locations sorted from highest to lowest
		for (int i = 0; i < rules.numOfSold(); i++) {
			// The queue is a min-heap, so the smallest location is written to the last slot and
			// the array ends up in descending order; it needs at least numOfSold pieces, because
			// remove throws when the queue is empty.
			locations[rules.numOfSold() - i - 1] = q.remove();
		}
		// Adds 2 when the location at (X1, Y1) equals the rearmost piece's location.
		if (turnGrade == locations[rules.numOfSold() - 1])
			bonus += 2;
		// Takes 2 off when the rearmost piece lags the next by more than 1 (for example 3 and 5),
		// or when the two rearmost tie and the third is more than 1 ahead.
		if ((locations[rules.numOfSold() - 2] - locations[rules.numOfSold() - 1] > 1)
				| (locations[rules.numOfSold() - 2] == locations[rules.numOfSold() - 1]
						& (locations[rules.numOfSold() - 3]
								- locations[rules.numOfSold() - 1] > 1))) {
			return bonus - 2;
		}
		return bonus;
	}

	@Override
	public BoardGameRules<BoardWithSolds> getRules() {
		return rules;
	}

	@Override
	public Collection<Action<BoardWithSolds>> turnActions(BoardWithSolds board, int player, boolean turnStart) {
		if (turnStart)
			return allMove(board, player, true, 2);
		else
			return allMove(board, player, false, 0);
	}

	@Override
	public BoardWithSolds initBoard(BoardWithSolds board) {
		return board;
	}
}
