/*
 * Shorter-win search for EvvoTix. The rules are built from len and countPlayers, and the candidate
 * moves come from EvvoTixAIBasic.
 */
package EvvoTix;

import AIMinMax.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.BoardWithSolds;

import java.util.Collection;

public class EvvoTixAIShorterWin extends AIShorterWinIgnoreEnemy<BoardWithSolds>{

	private EvvoTixAIBasic evvoTixAIBasic;
	
	public EvvoTixAIShorterWin(int len,int countPlayers,int countSteps, BoardGameAI<BoardWithSolds> ifNotFind){
		// This keeps its own rules instance, separate from evvoTixAIBasic.
		super(new EvvoTixRules(len, countPlayers), countSteps, ifNotFind);
		evvoTixAIBasic = new EvvoTixAIBasic(len, countPlayers);
	}

	@Override
	public Collection<Action<BoardWithSolds>> turnActions(BoardWithSolds board, int player) {
		// The candidates are moves that do not lower location, with no band limit.
		return evvoTixAIBasic.allMove(board, player,true,1);
	}

}
