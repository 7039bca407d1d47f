/*
 * Generates moves and measures progress for the EvvoTix AIs, from a shared EvvoTixRules instance
 * built from the board size len and the number of players. location turns a square into the
 * player's progress along its direction, which is one of six. allMove collects the moves of every
 * piece, keeping those that advance enough and, when asked, those that land inside a central band.
 * allInPlaceButOne tests for endgame positions.
 */
package EvvoTix;

import AIMinMax.Actions.Action;
import AIMinMax.Actions.ActionMoveSold;

import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.Moves.Move1On2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class EvvoTixAIBasic {
	protected int len;
	protected EvvoTixRules rules;

	public EvvoTixAIBasic(int len, int amountPlayers) {
		this.len = len;
		this.rules = new EvvoTixRules(len, amountPlayers);
	}

	private void soldMoves(Board b, int player, int x, int y, LinkedList<Action<BoardWithSolds>> ret,
			boolean inRange1, int fromStrong) {
		HashSet<Move1On2> moves = rules.soldCanMove(b, player, x, y);
		int direction = rules.directionFor6Players(player);
		int location = location(x, y, player);
		for (Move1On2 move : moves) {
			int moveLocation = location(move.getX(), move.getY(), player);
			// fromStrong 2 keeps every move, 1 keeps moves that do not lower location, and 0 keeps
			// only moves that raise it; for example, a move from location 5 to 5 passes 1 but not
			// 0.
			boolean step = (fromStrong == 2 | (fromStrong == 1 & moveLocation >= location))
					| (fromStrong == 0 & moveLocation > location);
			// When inRange1 is true the band check is skipped; otherwise the destination must lie
			// in the band.
			if (step & (inRange1 | inRange1(b, move.getX(), move.getY(), direction)))
				ret.add(new ActionMoveSold(x, y, move.getX(), move.getY()));
		}

	}

	private boolean inRange1(Board b, int x, int y, int direction) {
		// Opposite directions d and d+3 share the same band: a square for 0/3 and a diagonal strip
		// for 1/4 and 2/5.
		int dir = direction % 3;
		if (dir == 0)
			return x >= len & x <= len * 3 & y >= len & y <= len * 3;
		else if (dir == 1) {
			return Math.abs(x - y) <= len & x >= len & x <= len * 3;
		} else {
			return Math.abs(x - y) <= len & y >= len & y <= len * 3;
		}
	}

	protected int location(int x, int y, int player) {
		int direction = rules.directionFor6Players(player);
		// A higher result means further along the player's direction; for example, direction 1
		// returns y and direction 4 returns 4*len - y. Any other direction gives -1.
		if (direction == 0)
			return y - x + len * 2;
		if (direction == 1)
			return y;
		if (direction == 2)
			return x;
		if (direction == 3)
			return x - y + len * 2;
		if (direction == 4)
			return (len * 4 - y);
		if (direction == 5)
			return len * 4 - x;
		return -1;
	}



	/**
	 * Returns the absolute offset from a line picked by the direction modulo 3; for example, with
	 * len 4 and direction 0, square (10, 6) gives |16 - 16| = 0.
	 */
	protected int distanceFromCenterW(int x, int y, int player) {
		int dir = this.rules.directionFor6Players(player) % 3;
		if (dir == 0) {
			return Math.abs(x + y - 4 * len);
		} else if (dir == 1) {
			return Math.abs(2 * x - y - 2 * len);
		} else if (dir == 2) {
			return Math.abs(2 * y - x - 2 * len);
		}
		return -1;
	}

	public LinkedList<Action<BoardWithSolds>> allMove(BoardWithSolds board, int player, boolean inRange1,
			int fromStrong) {
		LinkedList<Action<BoardWithSolds>> ret = new LinkedList<Action<BoardWithSolds>>();
		Iterator<Move1On2> it = board.getSoldsIterator(player);
		while (it.hasNext()) {
			Move1On2 sold = it.next();
			soldMoves(board, player, sold.getX(), sold.getY(), ret, inRange1, fromStrong);
		}
		return ret;
	}

	public boolean allInPlaceButOne(BoardWithSolds board, int player) {
		Iterator<Move1On2> it = board.getSoldsIterator(player);
		int amontInPlace = 0, amountClosetEnd = 0;
		while (it.hasNext()) {
			Move1On2 sold = it.next();
			// With len 4, a piece above location 12 counts as in place and one above 11 as close
			// to the end; the result is true when exactly one piece is missing from place or all
			// of them are close.
			if (location(sold.getX(), sold.getY(), player) > 3 * len)
				amontInPlace++;
			if (location(sold.getX(), sold.getY(), player) > 3 * len - 1)
				amountClosetEnd++;
		}
		return (amontInPlace == (this.rules.numOfSold() - 1)) | (amountClosetEnd == this.rules.numOfSold());
	}

}
