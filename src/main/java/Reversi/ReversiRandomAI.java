/*
 * Chooses evenly among the squares from allMoves and turns the choice into the rules' index move.
 */
package Reversi;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;

import java.util.LinkedList;

/**
 * Plays a random legal square; the player must have a move.
 */
public class ReversiRandomAI implements BoardGameAI<Board> {
    private ReversiRules rules;

    public ReversiRandomAI(ReversiRules rules) {
        this.rules = rules;
    }

    @Override
    public Move aiPlay(Board board, int player) {
        LinkedList<Move1On2> moves = rules.allMoves(board, player);
        // Math.random() is below 1, so the index runs from 0 to size - 1; e.g. 4 moves and 0.6
        // give index 2.
        Move1On2 m = moves.get((int) (moves.size() * Math.random()));
        return rules.toMove(m.getX(), m.getY());
    }
}
