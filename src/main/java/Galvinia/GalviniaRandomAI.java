/*
 * Picks a uniformly random search action, where each copy target counts once and each jump counts
 * separately, and returns it as a board move.
 */
package Galvinia;

import AIMinMax.Actions.Action;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;

import java.util.LinkedList;

/**
 * Plays a random move; the player must have one.
 */
public class GalviniaRandomAI implements BoardGameAI<Board> {
    private GalviniaRules rules;

    public GalviniaRandomAI(GalviniaRules rules) {
        this.rules = rules;
    }

    @Override
    public Move aiPlay(Board board, int player) {
        LinkedList<Action<Board>> actions = rules.turnActions(board, player);
        // Math.random() is below 1, so the index stays below size.
        return actions.get((int) (actions.size() * Math.random())).getMove();
    }
}
