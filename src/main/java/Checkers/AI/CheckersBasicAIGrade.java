/*
 * Adds position evaluation on top of move generation. boardGrade first looks one reply ahead: if
 * the opponent has a forced capture, the position is scored by the opponent's best capture;
 * otherwise the subclass's baseGrade decides. At construction, two tables are precomputed from the
 * initial board: loctionScore, giving each player's promotion progress per cell, and isEdge.
 * bestMoveAfterEat tries each capture by commit, grade and uncommit on the same board, so every
 * action must undo exactly.
 */
package Checkers.AI;

import AIMinMax.Actions.Action;
import AIMinMax.BoardGrade;

import Checkers.CheckersType;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

import java.util.Collection;
import java.util.TreeSet;

public abstract class CheckersBasicAIGrade extends CheckersBasicAI implements BoardGrade<BoardWithOtherCounter> {

    /**
     * loctionScore[player][x][y] = how close a sold at x,y is to become a king.
     * higher is closer, 0 on the farthest line.
     * -1 if cant be a king
     */
    protected int[][][] loctionScore;
    /**
     * isEdge[x][y] = cant pass here.
     */
    protected boolean[][] isEdge;

    public CheckersBasicAIGrade(CheckersType type) {
        super(type);
        initLoctionScore();
        initIsEdge();
    }

    /**
     * A cell counts as an edge when no direction index has neighbors on both sides. For a cell on
     * the border, at least one side is missing in every direction, so the result is true.
     */
    private boolean isEdge(BoardType b, int x, int y, int[] directions) {
        for (int i = 0; i < directions.length; i++) {
            boolean hasRight = b.getNeighbor(x, y, directions[i], true) != null;
            boolean hasLeft = b.getNeighbor(x, y, directions[i], false) != null;
            if (hasRight & hasLeft) {
                return false;
            }
        }
        return true;
    }

    private void initIsEdge() {
        BoardType b = rules.initBoard().getBoardType();
        // Player 0's king directions are used for both players because isEdge is a single table
        // shared by both sides.
        int[] directions = rules.getDirectionsIndex(0, CheckersType.moveTypeKing);
        isEdge = new boolean[b.getLenX()][b.getLenY()];

        for (int x = 0; x < isEdge.length; x++) {
            for (int y = 0; y < isEdge[0].length; y++) {
                if (b.inRange(x, y)) {
                    isEdge[x][y] = isEdge(b, x, y, directions);
                }
            }
        }
    }

    /**
     * Runs a breadth-first search from each player's king squares, then turns distances into
     * scores.
     */
    private void initLoctionScore() {
        BoardType b = rules.initBoard().getBoardType();
        loctionScore = new int[2][b.getLenX()][b.getLenY()];

        for (int player = 0; player < loctionScore.length; player++) {
            for (int x = 0; x < loctionScore[player].length; x++) {
                for (int y = 0; y < loctionScore[player][x].length; y++) {
                    if (b.inRange(x, y)) {
                        loctionScore[player][x][y] = -1;
                    }
                }
            }

            // The king squares seed the search at distance 0.
            TreeSet<Move1On2> wite = new TreeSet<>();
            for (int x = 0; x < loctionScore[player].length; x++) {
                for (int y = 0; y < loctionScore[player][x].length; y++) {
                    if (b.inRange(x, y) && rules.needToBeKing(x, y, player)) {
                        loctionScore[player][x][y] = 0;
                        wite.add(new Move1On2(x, y));
                    }
                }
            }
            int[] directions = rules.getDirectionsIndex(player, CheckersType.moveTypeSoldWalk);
            boolean[] directionsForward = rules.getDirectionsForward(player, CheckersType.moveTypeSoldWalk);
            int distance = 1;
            while (wite.size() > 0) {
                TreeSet<Move1On2> addAfter = new TreeSet<>();
                for (Move1On2 current : wite) {
                    for (int d = 0; d < directions.length; d++) {
                        // Neighbors are taken against the soldier's walking direction, so a stored
                        // distance is the number of forward steps a soldier needs to reach a king
                        // square.
                        Move1On2 next = b.getNeighbor(current.getX(), current.getY(), directions[d], !directionsForward[d]);
                        // Only still-unvisited cells (-1) are filled, so each cell keeps its
                        // shortest distance; cells no soldier path reaches stay -1.
                        if (next != null && loctionScore[player][next.getX()][next.getY()] == -1) {
                            loctionScore[player][next.getX()][next.getY()] = distance;
                            addAfter.add(next);
                        }
                    }
                }
                wite = addAfter;
                distance++;
            }
            // If the largest distance assigned is D, the loop ends with distance at D + 2, so this
            // leaves D. The next loop stores D minus distance: king squares get D and the farthest
            // reachable cells get 0. For example, with D = 7, a cell 2 steps from promotion scores
            // 5.
            distance -= 2;
            for (int x = 0; x < loctionScore[player].length; x++) {
                for (int y = 0; y < loctionScore[player][x].length; y++) {
                    if (b.inRange(x, y) && loctionScore[player][x][y] != -1) {
                        loctionScore[player][x][y] = distance - loctionScore[player][x][y];
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the player has no action. Otherwise it returns the highest boardGrade, from
     * that player's side, over all of their actions. boardGrade can recurse back here if the other
     * side then has a forced capture.
     */
    private int bestMoveAfterEat(BoardWithOtherCounter b, int player) {
        int bestMove = -100000000;
        boolean first = true;
        Collection<Action<BoardWithOtherCounter>> turnActions = turnActions(b, player, true);

        if (turnActions.size() == 0) {
            return 0;
        }

        for (Action<BoardWithOtherCounter> a : turnActions) {
            a.commit(b);
            int nowMove = boardGrade(b, player);
            if (first) {
                bestMove = nowMove;
                first = false;
            }
            else {
                if (nowMove > bestMove) {
                    bestMove = nowMove;
                }
            }
            a.uncommit(b);
        }
        return bestMove;
    }

    @Override
    public int boardGrade(BoardWithOtherCounter b, int player) {
        int secPlayer = rules.nextTurn(player);
        // Scoring mid-exchange with baseGrade would miss a pending capture. So the position is
        // valued as the negation of the opponent's best result after capturing.
        if (rules.mustEat(b, secPlayer) != 0) {
            return -bestMoveAfterEat(b, secPlayer);
        }

        return baseGrade(b, player);
    }

    @Override
    public BoardGameRules<BoardWithOtherCounter> getRules() {
        return rules;
    }

    protected abstract int baseGrade(BoardWithOtherCounter b, int player);

    @Override
    public BoardWithOtherCounter initBoard(BoardWithOtherCounter b) {
        return b;
    }
}
