/*
 * Uses a five-step shorter-win search, with the given random AI as its fallback, when all the
 * player's pieces but one are in place, and the random AI otherwise.
 */
package EvvoTix;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAICondition;
import GameEngine.Boards.BoardWithSolds;

public class EvvoTixAIFixed extends BoardGameAICondition<BoardWithSolds>{

	private EvvoTixAIBasic evvoTixAIBasic;

	public EvvoTixAIFixed(BoardGameAI<BoardWithSolds> random, int len, int countPlayers) {
		super(new EvvoTixAIShorterWin(len, countPlayers, 5, random),random);
		evvoTixAIBasic = new EvvoTixAIBasic(len, countPlayers);
	}

	@Override
	protected boolean condition(BoardWithSolds board, int player) {
		return evvoTixAIBasic.allInPlaceButOne(board, player);
	}
}
