/*
 * Picks a random move, preferring progress. It first tries strictly forward moves anywhere, then
 * moves that do not go backwards, and at last any move inside the central band. Moves of pieces
 * still behind location len are listed twice, so they are twice as likely to be drawn.
 */
package EvvoTix;

import AIMinMax.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.Iterator;
import java.util.LinkedList;

public class EvvoTixAIRandom extends EvvoTixAIBasic implements BoardGameAI<BoardWithSolds> {

	public EvvoTixAIRandom(int len, int amountPlayers) {
		super(len, amountPlayers);
	}

	@Override
	public Move aiPlay(BoardWithSolds board, int player) {
		LinkedList<Action<BoardWithSolds>> move = allMove(board, player, false, 0);
		if (move.size() == 0)
			move = allMove(board, player, false, 1);
		Iterator<Action<BoardWithSolds>> it;
		if (move.size() == 0)
			it = allMove(board, player, true, 2).iterator();
		else
			it = move.iterator();
		// moves of soldiers still near the start are added twice to favour them
		LinkedList<Action<BoardWithSolds>> bestMove = new LinkedList<Action<BoardWithSolds>>();
		while (it.hasNext()) {
			Action<BoardWithSolds> action = it.next();
			bestMove.add(action);
			Move2On2 move2 = (Move2On2) action.getMove();
			Move1On2 moveSold = move2.getFirstMove1On2();
			// The source square is taken from the first half of the Move2On2; for example, with
			// len 4, a piece at location 2 gets double weight.
			if (location(moveSold.getX(), moveSold.getY(), player) < len)
				bestMove.add(action);
		}
		// Math.random is below 1, so the index is always less than the list size when the list is
		// not empty.
		return bestMove.get((int) (Math.random() * bestMove.size())).getMove();
	}

}
