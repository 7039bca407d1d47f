/*
 * Plays a uniformly random legal action for the player.
 */
package Checkers.AI;

import AIMinMax.Actions.Action;

import Checkers.CheckersType;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move;

import java.util.LinkedList;

public class CheckersRandomAI extends CheckersBasicAI implements BoardGameAI<BoardWithOtherCounter> {

    public CheckersRandomAI(CheckersType type) {
        super(type);
    }

    @Override
    public Move aiPlay(BoardWithOtherCounter b, int player) {
        LinkedList<Action<BoardWithOtherCounter>> turnActions = turnActions(b, player, true);
        // Math.random lies in [0, 1), so the index runs from 0 to size - 1. An empty list makes
        // get throw IndexOutOfBoundsException.
        return turnActions.get((int) (turnActions.size() * Math.random())).getMove();
    }

}
