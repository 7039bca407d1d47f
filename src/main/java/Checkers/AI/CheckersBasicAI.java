/*
 * Generates every legal turn action for one player and serves as the base for the checkers AIs.
 * The constructor caches the rules, the flying-king flag and the board size from a freshly built
 * initial board. turnActions asks the rules how many captures are forced. If that count is
 * nonzero, each piece yields only the capture chains from rules.allEatMoves; otherwise each piece
 * yields only plain walks. Walks follow the player's allowed directions for soldiers or kings.
 */
package Checkers.AI;

import AIMinMax.Actions.Action;

import Checkers.CheckersRules;
import Checkers.CheckersType;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.MoveListOn2;

import java.util.LinkedList;

public class CheckersBasicAI {

    protected CheckersType type;
    protected CheckersRules rules;

    protected boolean haveFlyingKings;
    protected int boardLenX;
    protected int boardLenY;

    public CheckersBasicAI(CheckersType type) {
        this.type = type;
        this.rules = new CheckersRules(type);
        this.haveFlyingKings = type.haveFlyingKing();
        BoardType b = type.initBoard().getBoardType();
        boardLenX = b.getLenX();
        boardLenY = b.getLenY();
    }

    /**
     * The rules build the whole capture chain, bounded by eatCount. Each chain becomes an action
     * flagged as capturing, so commit will look for jumped pieces.
     */
    private void addEatActions(BoardWithOtherCounter b, int player, int xPoint, int yPoint, boolean isKing, LinkedList<Action<BoardWithOtherCounter>> result, int eatCount) {
        for (Move m : rules.allEatMoves(b, player, xPoint, yPoint, isKing, eatCount)) {
            result.add(new CheckersAction((MoveListOn2) m, rules, true));
        }
    }

    private void addWalkActions(BoardWithOtherCounter b, int player, int xPoint, int yPoint, boolean isKing, LinkedList<Action<BoardWithOtherCounter>> result) {
        int moveType = CheckersType.moveTypeSoldWalk;
        if (isKing) {
            moveType = CheckersType.moveTypeKing;
        }
        int[] directionsIndex = rules.getDirectionsIndex(player, moveType);
        boolean[] directionsForward = rules.getDirectionsForward(player, moveType);

        for (int directionNum = 0; directionNum < directionsIndex.length; directionNum++) {
            Move1On2 current = new Move1On2(xPoint, yPoint);
            // stop starts true unless the piece is a flying king, so for every other piece the
            // do-while runs once and tries a single step. For example, a flying king facing three
            // empty squares and then any piece adds three actions in that direction.
            boolean stop = !haveFlyingKings | !isKing;
            do {
                current = b.getNeighbor(current, directionsIndex[directionNum], directionsForward[directionNum]);
                // Leaving the board or meeting any piece (player not -1) ends the ray. Each empty
                // square adds a walk from the origin straight to that square.
                if (current == null || b.getPlayer(current) != -1) {
                    stop = true;
                }
                else {
                    result.add(new CheckersAction(new MoveListOn2(xPoint, yPoint, current.getX(), current.getY()), rules, false));
                }

            } while (!stop);
        }
    }

    public LinkedList<Action<BoardWithOtherCounter>> turnActions(BoardWithOtherCounter b, int player, boolean playerPlay) {
        LinkedList<Action<BoardWithOtherCounter>> result = new LinkedList<>();
        // Captures are mandatory: when mustEat returns nonzero, no walk action is produced for any
        // piece.
        int eatCount = rules.mustEat(b, player);

        for (int x = 0; x < boardLenX; x++) {
            for (int y = 0; y < boardLenY; y++) {
                if (b.inRange(x, y) && b.getPlayer(x, y) == player) {
                    // Type 1 is treated as a king when choosing directions and range.
                    boolean isKing = b.getType(x, y) == 1;
                    if (eatCount == 0) {
                        addWalkActions(b, player, x, y, isKing, result);
                    }
                    else {
                        addEatActions(b, player, x, y, isKing, result, eatCount);
                    }
                }
            }
        }
        return result;
    }

}
