/*
 * Looks for a run of the player's own moves that ends in a win within countSteps moves, ignoring
 * any enemy replies. It returns the first move of the shortest such run, and otherwise hands the
 * turn to the fallback AI. Subclasses supply the candidate moves through turnActions. Each trial
 * move is committed and then uncommitted, so the board is returned as it was given.
 */
package EvvoTix;

import AIMinMax.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

import java.util.Collection;

public abstract class AIShorterWinIgnoreEnemy<B extends Board>
		implements BoardGameAI<B> {

	private BoardGameAI<B> ifNotFound;
	private BoardGameRules<B> rules;
	private int countSteps;

	public AIShorterWinIgnoreEnemy(BoardGameRules<B> rules, int countSteps,
			BoardGameAI<B> ai) {
		this.rules = rules;
		this.countSteps = countSteps;
		this.ifNotFound = ai;
	}

	@Override
	public Move aiPlay(B b, int turn) {
		Collection<Action<B>> moves = turnActions(b, turn);
		// Depths are tried from 1 upwards, so a one-move win beats a longer one; a countSteps
		// below 1 goes straight to the fallback.
		for (int steps = 1; steps <= countSteps; steps++) {
			for (Action<B> action : moves) {
				action.commit(b);
				if (checkMove(b, turn, steps)) {
					action.uncommit(b);
					return action.getMove();
				}
				action.uncommit(b);
			}
		}
		return ifNotFound.aiPlay(b, turn);
	}

	private boolean checkMove(B b, int player, int steps) {
		// At the last step the position left by the committed action must be an ended game won by
		// this player.
		if(steps==1)
			return rules.isEnd(b, player) && rules.winner(b, player) == player;
		for (Action<B> action : turnActions(b,player)) {
			action.commit(b);
			if (checkMove(b, player, steps-1)) {
				action.uncommit(b);
				return true;
			}
			action.uncommit(b);
		}
		return false;
	}

	public abstract Collection<Action<B>> turnActions(B board, int player);

}
