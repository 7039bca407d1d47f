package Reversi;

import AIMinMax.Actions.ActionSetSold;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;

import java.util.LinkedList;

/**
 * A Reversi move for the search: commit puts the piece and flips the closed lines, uncommit flips
 * them back and takes the piece away.
 */
public class ReversiAction extends ActionSetSold {
    private ReversiRules rules;
    private LinkedList<Move1On2> flipped;

    public ReversiAction(int x, int y, int player, ReversiRules rules) {
        super(x, y, player);
        this.rules = rules;
    }

    @Override
    public void commit(Board board) {
        // The flips are found before the piece is put, while the square is still empty.
        flipped = rules.toFlip(board, player, x, y);
        for (Move1On2 m : flipped)
            board.setSold(m.getX(), m.getY(), player);
        super.commit(board);
    }

    @Override
    public void uncommit(Board board) {
        super.uncommit(board);
        // Two players only, so a flipped piece goes back to the other one.
        for (Move1On2 m : flipped)
            board.setSold(m.getX(), m.getY(), 1 - player);
    }

    @Override
    public Move getMove() {
        return rules.toMove(x, y);
    }
}
