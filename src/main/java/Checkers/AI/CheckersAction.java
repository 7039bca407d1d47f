/*
 * Represents one checkers turn, either a single walk or a chain of captures along a move list, as
 * an action a search can apply and undo on the same board. commit moves the piece from the list's
 * first point to its last. For a capture chain, the first commit finds each jumped piece, records
 * it and removes it; later commits replay those recorded removals. Promotion is checked after the
 * move and remembered in a flag, so uncommit can move the piece back, restore the captured pieces
 * with their player and type, and demote it.
 */
package Checkers.AI;

import AIMinMax.Actions.Action;

import Checkers.CheckersRules;

import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import GameEngine.Moves.MoveListOn2;

import java.util.TreeSet;

public class CheckersAction implements Action<BoardWithOtherCounter> {

    private MoveListOn2 moveList;
    private TreeSet<Move2On2> eaten;
    private boolean makeHimKingInEndOfTurn;
    private boolean haveEat;
    private CheckersRules rules;

    public CheckersAction(MoveListOn2 moveList, CheckersRules rules, boolean haveEat) {
        this.moveList = moveList;
        this.eaten = null;
        this.makeHimKingInEndOfTurn = false;
        this.haveEat = haveEat;
        this.rules = rules;
    }

    private void makeKing(BoardWithOtherCounter b) {
        int x = moveList.getLastX();
        int y = moveList.getLastY();
        // Only a plain piece (type 0) standing on a square the rules mark for promotion becomes a
        // king (type 1). The flag is what lets uncommit and replayed commits repeat or undo the
        // promotion.
        if (rules.needToBeKing(x, y, b.getPlayer(x, y)) & b.getType(x, y) == 0) {
            b.changeType(x, y, 1);
            makeHimKingInEndOfTurn = true;
        }
    }

    public boolean isMakeHimKingInEndOfTurn() {
        return makeHimKingInEndOfTurn;
    }

    @Override
    public void commit(BoardWithOtherCounter b) {
        b.moveSold(moveList.getFirstMove1On2(), moveList.getLastMove1On2());
        if (!haveEat) {
            makeKing(b);
        }
        else {
            // On the first commit, each consecutive pair of points in the list brackets one jumped
            // piece. Its player and type are read before removal so uncommit can put it back
            // exactly.
            if (eaten == null) {
                eaten = new TreeSet<>();
                for (int i = 1; i < moveList.getSize(); i++) {
                    Move1On2 p1 = moveList.getMove1On2InPlace(i - 1);
                    Move1On2 p2 = moveList.getMove1On2InPlace(i);
                    Move1On2 deletePoint = rules.findBetween(b, p1.getX(), p1.getY(), p2.getX(), p2.getY());
                    eaten.add(new Move2On2(deletePoint.getX(), deletePoint.getY(), b.getPlayer(deletePoint), b.getType(deletePoint)));
                    b.removeSold(deletePoint);
                }
                makeKing(b);
            }
            else {
                // Later commits reuse the recorded squares instead of searching again, and reapply
                // the promotion from the flag instead of re-checking the rules.
                for (Move2On2 p : eaten) {
                    b.removeSold(p.getX1(), p.getY1());
                }
                if (makeHimKingInEndOfTurn) {
                    b.changeType(moveList.getLastMove1On2(), 1);
                }
            }
        }
    }

    @Override
    public void uncommit(BoardWithOtherCounter b) {
        // The mover goes back first and the captured pieces return after it. Demotion targets the
        // first point because that is where the piece now stands.
        b.moveSold(moveList.getLastMove1On2(), moveList.getFirstMove1On2());
        if (eaten != null) {
            for (Move2On2 p : eaten) {
                b.setSold(p.getX1(), p.getY1(), p.getX2(), p.getY2());
            }
        }
        if (makeHimKingInEndOfTurn) {
            b.changeType(moveList.getFirstMove1On2(), 0);
        }
    }

    @Override
    public Move getMove() {
        return moveList;
    }

    @Override
    public String toString() {
        return "CheckersAction(" + moveList + ")";
    }
}
