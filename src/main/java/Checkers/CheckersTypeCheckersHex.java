/*
 * Defines a checkers variant on a hexagonal board: its starting layout, the directions per player
 * and move type, the turn limit for a draw without captures, and how to find the piece jumped
 * between two cells. Player 1 starts at low y and its soldiers move down; player 0 starts at high
 * y and its soldiers move up. Capture directions widen to all six according to canEatBackwards.
 */
package Checkers;

import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

public class CheckersTypeCheckersHex extends CheckersType {

    protected static final DirectionType[] directionSold0 = new DirectionType[]{DirectionType.up, DirectionType.upLeft, DirectionType.upRight};
    protected static final DirectionType[] directionSold1 = new DirectionType[]{DirectionType.down, DirectionType.downLeft, DirectionType.downRight};
    protected static final DirectionType[] directionKing = new DirectionType[]{DirectionType.downLeft, DirectionType.downRight,
        DirectionType.upLeft, DirectionType.upRight, DirectionType.down, DirectionType.up};

    private int boardLen;
    private boolean haveFlyingKing;
    private int canEatBackwards;

    /**
     * -~
     * 0 = cant eat backwards.
     * 1 = sold can eat backwards. king cant eat backwards.
     * 2 = king and sold can eat backwards.
     * ~-
     */
    public CheckersTypeCheckersHex(int boardLen, boolean haveFlyingKing, int canEatBackwards) {
        this.boardLen = boardLen;
        this.haveFlyingKing = haveFlyingKing;
        this.canEatBackwards = canEatBackwards;
    }

    @Override
    public BoardWithOtherCounter initBoard() {
        BoardWithOtherCounter b = new BoardWithOtherCounter(new BoardTypeHexagon2(boardLen, boardLen * 2, true), 1, 0, 2);
        for (int x = 0; x < b.getLenX(); x++) {
            for (int y = 0; y < b.getLenY(); y++) {
                if (b.inRange(x, y)) {
                    // Rows with y below boardLen - 2 get player 1, and rows from boardLen + 2 on
                    // get player 0, leaving four empty rows between. For example, boardLen 6 fills
                    // rows 0 to 3 and rows from 8 on, and leaves rows 4 to 7 empty.
                    if (y < boardLen - 2) {
                        b.setSold(x, y, 1);
                    }
                    else {
                        if (y >= boardLen + 2) {
                            b.setSold(x, y, 0);
                        }
                    }
                }
            }
        }
        return b;
    }

    @Override
    public boolean haveFlyingKing() {
        return haveFlyingKing;
    }

    @Override
    public int countTurnWithoutCaptureForDraw() {
        // For example, boardLen 6 gives 50 turns.
        return 10 * boardLen - 10;
    }

    @Override
    public DirectionType[] directions(int player, int type) {
        // King moves always use all six directions. A soldier's later captures use them when
        // canEatBackwards is at least 1, and its first capture only when it is 2. In every other
        // case the soldier uses its own three forward directions.
        boolean useKingDirections = type == CheckersType.moveTypeKing;
        useKingDirections |= type == CheckersType.moveTypeSoldSecondEat & canEatBackwards >= 1;
        useKingDirections |= type == CheckersType.moveTypeSoldFirstEat & canEatBackwards == 2;
        if (useKingDirections) {
            return directionKing;
        }
        if (player == 0) {
            return directionSold0;
        }
        else {
            return directionSold1;
        }
    }

    @Override
    public Move1On2 findBetween(BoardWithOtherCounter board, int x1, int y1, int x2, int y2) {
        // Walks the cells strictly between the two endpoints and returns the first occupied one,
        // or null if all are empty.
        int d = BoardTypeHexagon2.distance(x1, y1, x2, y2);
        int x2_1 = direction(x1, x2);
        int y2_1 = direction(y1, y2);
        // With x unchanged, each step moves y by 2, so the i-th cell is y1 + 2 * i * sign.
        // Otherwise x and y each move by 1 per step.
        if (x1 == x2) {
            for (int i = 1; i < d; i++) {
                int p2 = i * 2 * y2_1 + y1;
                if (board.getPlayer(x1, p2) != -1) {
                    return new Move1On2(x1, p2);
                }
            }
        }
        else {
            for (int i = 1; i < d; i++) {
                int p1 = i * x2_1 + x1;
                int p2 = i * y2_1 + y1;
                if (board.getPlayer(p1, p2) != -1) {
                    return new Move1On2(p1, p2);
                }
            }
        }
        return null;
    }

    @Override
    public int distance(int x1, int y1, int x2, int y2) {
        return BoardTypeHexagon2.distance(x1, y1, x2, y2);
    }

    /**
     * Gives the sign of s - f: 0 when they are equal, -1 when s is smaller, and 1 when s is
     * larger.
     */
    private int direction(int f, int s) {
        if (f == s) {
            return 0;
        }
        if (f > s) {
            return -1;
        }
        else {
            return 1;
        }
    }

    @Override
    public boolean haveToEatMax() {
        return false;
    }
}
