/*
 * Chooses between betterAI and basicAI through BoardGameAICondition, testing whether the player
 * still has at least x pieces of type 0.
 */
package Checkers.AI;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAICondition;
import GameEngine.Boards.BoardWithOtherCounter;

public class CheckersTypeAINoMoreThenXSold extends BoardGameAICondition<BoardWithOtherCounter>{

	private int x;

	public CheckersTypeAINoMoreThenXSold(BoardGameAI<BoardWithOtherCounter> betterAI, BoardGameAI<BoardWithOtherCounter> basicAI, int x) {
		super(betterAI, basicAI);
		this.x = x;
	}

	@Override
	protected boolean condition(BoardWithOtherCounter board, int player) {
		return board.countSold(player, 0)>=x;
	}

}
