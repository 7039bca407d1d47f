/*
 * Grades a position as the sum of per-piece values minus the opponent's, plus a bonus for each
 * side that still has a soldier able to walk to a king square. The numeric weights come from
 * abstract hooks read once in the constructor, and canLiveHere lets the subclass forbid cells. The
 * haveWay memo table is shared across calls and cleared at the start of each haveWay check.
 */
package Checkers.AI;

import AIMinMax.Actions.Action;

import Checkers.CheckersType;

import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

public abstract class CheckersToKingAIGrade extends CheckersBasicAIGrade {

    private int startLines;
    private int endLines;
    private int soldValue;
    private int soldInEdgeValue;
    private int soldInFirstLineValue;
    private int kingValue;
    private int kingOfTheLastLineValue;
    private int forwardValue;
    private int haveWayValue;

    /**
     * haveWay[x][y] = true if a sold here has a way to become a king, null if not checked yet
     */
    Boolean[][] haveWay;

    public CheckersToKingAIGrade(CheckersType type) {
        super(type);
        int lenY = type.initBoard().getLenY();
        // Both limits are compared against loctionScore values; for example, lenY 10 gives
        // startLines 4 and endLines 9.
        startLines = lenY / 2 - 1;
        endLines = lenY - 1;

        // These hooks run while this constructor is still executing, before a subclass's own field
        // initializers run. Their results therefore must not depend on subclass instance fields.
        soldValue = soldValue(false, false);
        soldInEdgeValue = soldValue(true, false);
        soldInFirstLineValue = soldValue(false, true);
        kingValue = kingValue(false);
        kingOfTheLastLineValue = kingValue(true);
        forwardValue = forwardValue();
        haveWayValue = haveWayValue();
        haveWay = new Boolean[boardLenX][boardLenY];
    }

    /**
     * Depth-first search memoized in haveWay: each cell's answer is stored once found, so later
     * queries for the same player reuse it.
     */
    private boolean soldHaveWay(BoardWithOtherCounter b, int player, int x, int y, int[] directions, boolean[] directionsForward) {
        if (haveWay[x][y] != null) {
            return haveWay[x][y];
        }
        if (rules.needToBeKing(x, y, player)) {
            haveWay[x][y] = true;
            return haveWay[x][y];
        }
        for (int i = 0; i < directions.length; i++) {
            Move1On2 p = b.getNeighbor(x, y, directions[i], directionsForward[i]);
            if (p != null && b.getPlayer(p) == -1) {
                // The search only steps into empty cells that the subclass accepts.
                if (canLiveHere(b, player, p.getX(), p.getY())) {
                    if (soldHaveWay(b, player, p.getX(), p.getY(), directions, directionsForward)) {
                        haveWay[x][y] = true;
                        return haveWay[x][y];
                    }
                }
            }
        }
        haveWay[x][y] = false;
        return haveWay[x][y];
    }

    /**
     * True if some sold of the player can still walk to a king square.
     */
    boolean haveWay(BoardWithOtherCounter b, int player) {
        int[] directions = rules.getDirectionsIndex(player, CheckersType.moveTypeSoldWalk);
        boolean[] directionsForward = rules.getDirectionsForward(player, CheckersType.moveTypeSoldWalk);

        for (int i = 0; i < boardLenX; i++) {
            for (int k = 0; k < boardLenY; k++) {
                haveWay[i][k] = null;
            }
        }
        for (int i = 0; i < boardLenX; i++) {
            for (int k = 0; k < boardLenY; k++) {
                if (b.inRange(i, k) && b.getPlayer(i, k) == player & b.getType(i, k) == 0) {
                    // The soldier is lifted off while its own path is searched, and it is put back
                    // in both branches before moving on or returning.
                    b.removeSold(i, k);
                    if (soldHaveWay(b, player, i, k, directions, directionsForward)) {
                        b.setSold(i, k, player);
                        return true;
                    }
                    else {
                        b.setSold(i, k, player);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Kings score kingOfTheLastLineValue when their loctionScore equals endLines, and kingValue
     * otherwise. A soldier's base is the first-line value at score 0, the edge value on an edge
     * cell with score at least startLines, and soldValue otherwise. Then forwardValue per unit of
     * score is added. For example, score 3, forwardValue 2 and soldValue 10 give 16.
     */
    int soldGrade(BoardWithOtherCounter b, int x, int y, int player) {
        int score = loctionScore[player][x][y];
        int type = b.getType(x, y);
        if (type == 1) {
            if (score == endLines) {
                return kingOfTheLastLineValue;
            }
            else {
                return kingValue;
            }
        }
        else {
            int nowSoldValue = score == 0 ? soldInFirstLineValue
                                       : (isEdge[x][y] & score >= startLines) ? soldInEdgeValue
                                                    : soldValue;
            nowSoldValue += forwardValue * score;
            return nowSoldValue;
        }
    }

    @Override
    protected int baseGrade(BoardWithOtherCounter b, int player) {
        int secPlayer = rules.nextTurn(player);
        int grade = 0;

        for (int x = 0; x < boardLenX; x++) {
            for (int y = 0; y < boardLenY; y++) {
                if (b.inRange(x, y)) {
                    if (b.getPlayer(x, y) == player) {
                        grade += soldGrade(b, x, y, player);
                    }
                    if (b.getPlayer(x, y) == secPlayer) {
                        grade -= soldGrade(b, x, y, secPlayer);
                    }
                }
            }
        }
        // Each side's bonus is applied independently, so when both sides still have a way they
        // cancel out.
        int haveMoveScore = 0;
        if (haveWay(b, player)) {
            haveMoveScore += haveWayValue;
        }
        if (haveWay(b, secPlayer)) {
            haveMoveScore -= haveWayValue;
        }
        grade += haveMoveScore;
        return grade;
    }

    protected abstract boolean canLiveHere(BoardWithOtherCounter b, int player, int x, int y);

    protected abstract int soldValue(boolean isInEdge, boolean isInFirstLine);

    protected abstract int forwardValue();

    protected abstract int kingValue(boolean isKingOfTheLastLine);

    protected abstract int haveWayValue();

    @Override
    public int lastBonus(BoardWithOtherCounter b, int player, Action<BoardWithOtherCounter> lastAction) {
        return 0;
    }

}
