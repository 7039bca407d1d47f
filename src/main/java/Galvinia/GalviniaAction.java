/*
 * A Galvinia or Ataxx move as a search action that can be played and taken back on one board.
 * commit empties the source on a jump, puts the player's piece on the target and turns each enemy
 * neighbour over. It keeps in taken and owners which squares changed and whose they were. uncommit
 * gives those squares back, then clears the target and refills the source on a jump.
 */
package Galvinia;

import AIMinMax.Actions.Action;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.LinkedList;

/**
 * A copy or jump for the search. commit plays it and remembers the taken pieces' owners, so that
 * uncommit can give them back.
 */
public class GalviniaAction implements Action<Board> {
    private Move1On2 from;
    private Move1On2 to;
    private boolean jump;
    private int player;
    private GalviniaRules rules;
    /**
     * Set by commit, so uncommit must follow a commit of the same action on the same board.
     */
    private LinkedList<Move1On2> taken;
    private int[] owners;

    public GalviniaAction(Move1On2 from, Move1On2 to, boolean jump, int player, GalviniaRules rules) {
        this.from = from;
        this.to = to;
        this.jump = jump;
        this.player = player;
        this.rules = rules;
    }

    @Override
    public void commit(Board board) {
        if (jump)
            board.removeSold(from.getX(), from.getY());
        board.setSold(to.getX(), to.getY(), player);
        taken = rules.toConvert(board, player, to.getX(), to.getY());
        owners = new int[taken.size()];
        int i = 0;
        for (Move1On2 m : taken) {
            owners[i++] = board.getPlayer(m);
            board.setSold(m.getX(), m.getY(), player);
        }
    }

    @Override
    public void uncommit(Board board) {
        int i = 0;
        for (Move1On2 m : taken)
            board.setSold(m.getX(), m.getY(), owners[i++]);
        board.removeSold(to.getX(), to.getY());
        if (jump)
            board.setSold(from.getX(), from.getY(), player);
    }

    @Override
    public Move getMove() {
        return new Move2On2(from.getX(), from.getY(), to.getX(), to.getY());
    }
}
