/*
 * Defines what a checkers variant supplies to the rules: the starting board, flying kings, the
 * draw limit, direction sets per move type, distance and the between-square lookup, and whether
 * the longest capture is required. It also derives each player's promotion squares from the
 * soldier walking directions.
 */
package Checkers;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

public abstract class CheckersType {

    /**
     * Move type codes, used as the moveType argument of directions and as switch keys in
     * CheckersRules.
     */
    public static final int moveTypeSoldWalk = 0;
    public static final int moveTypeSoldFirstEat = 1;
    public static final int moveTypeSoldSecondEat = 2;
    public static final int moveTypeKing = 3;

    abstract public BoardWithOtherCounter initBoard();
    abstract public boolean haveFlyingKing();
    abstract public int countTurnWithoutCaptureForDraw();
    abstract public DirectionType[] directions(int player, int moveType);
    abstract public int distance(int x1, int y1, int x2, int y2);
    abstract public Move1On2 findBetween(BoardWithOtherCounter board, int x1, int y1, int x2, int y2);
    abstract public boolean haveToEatMax();

    /**
     * A square is a king square when none of the soldier's walking directions leads to a neighbor,
     * so the soldier has no step left from it.
     */
    private boolean isKingSquare(BoardType boardType, int x, int y, int player, int[][] direction){
        for(int i = 0; i < direction.length; i++){
            if(boardType.getNeighbor(x, y, direction[i][0], direction[i][1]) != null){
                return false;
            }
        }
        return true;
    }

    /**
     * Builds ret[player][x][y] for both players over a new board's geometry; squares outside
     * inRange stay false.
     */
    public boolean[][][] getkingSquares(){
        boolean[][][] ret;

        BoardType type = initBoard().getBoardType();

        DirectionType[] directionTemp;
        int[][] direction;
        ret = new boolean[2][type.getLenX()][type.getLenY()];
        for(int player = 0; player<ret.length; player++) {

            directionTemp = directions(player, CheckersType.moveTypeSoldWalk);
            direction = new int[directionTemp.length][];
            for(int i = 0; i < directionTemp.length; i++){
                direction[i] = type.getDirection(directionTemp[i]);
            }

            for (int x = 0; x < type.getLenX(); x++)
                for (int y = 0; y < type.getLenY(); y++)
                    if (type.inRange(x, y))
                        ret[player][x][y] = isKingSquare(type, x, y, player, direction);
        }
        return ret;
    }

}
