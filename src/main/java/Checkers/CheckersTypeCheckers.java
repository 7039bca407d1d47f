/*
 * Supplies diagonal checkers on a square board: a boardLen by boardLen board with the two middle
 * rows empty, soldiers stepping diagonally forward, kings moving on all four diagonals, and no
 * longest-capture rule.
 */
package Checkers;

import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

public class CheckersTypeCheckers extends CheckersType {

    protected static final DirectionType[] directionSold0 = new DirectionType[]{
            DirectionType.upLeft, DirectionType.upRight};

    protected static final DirectionType[] directionSold1 = new DirectionType[]{
            DirectionType.downLeft, DirectionType.downRight};

    protected static final DirectionType[] directionKing = new DirectionType[]{
            DirectionType.downLeft, DirectionType.downRight, DirectionType.upLeft, DirectionType.upRight};

    /**
     * With 0, soldiers capture only forward; with 1, they also capture backward on later jumps of
     * a chain; with 2, they capture backward on every jump.
     */
    private int canEatBackwards;
    private boolean haveFlyingKing;
    private int boardLen;

    public CheckersTypeCheckers(int boardLen, boolean haveFlyingKing, int canEatBackwards){
        this.boardLen = boardLen;
        this.haveFlyingKing = haveFlyingKing;
        this.canEatBackwards = canEatBackwards;
    }

    @Override
    public BoardWithOtherCounter initBoard() {
        BoardWithOtherCounter retur;
        retur = new BoardWithOtherCounter(new BoardTypeSquare(boardLen, boardLen, true), 1, 0, 2);

        // Side 1 fills rows 0 to boardLen/2 - 2 and side 0 fills rows boardLen/2 + 1 to the end,
        // on squares where x and y share parity. Example: boardLen 8 gives rows 0-2 and 5-7, four
        // pieces per row, twelve per side.
        for(int y = 0; y < boardLen/2 - 1; y++)
            for(int x = y % 2; x < boardLen; x+=2)
                retur.setSold(x, y, 1);

        for(int y = boardLen/2 + 1; y < boardLen; y++)
            for(int x = y % 2; x < boardLen; x+=2)
                retur.setSold(x, y, 0);

        return retur;
    }

    @Override
    public boolean haveFlyingKing() {
        return haveFlyingKing;
    }

    @Override
    public int countTurnWithoutCaptureForDraw() {
        // Example: boardLen 8 allows 50 capture-free turns.
        return boardLen * 5 + 10;
    }

    @Override
    public DirectionType[] directions(int player, int moveType) {
        // & binds tighter than |, so this is true for kings, or for later jumps when
        // canEatBackwards is at least 1.
        boolean ret = (moveType == CheckersType.moveTypeKing) | (moveType == CheckersType.moveTypeSoldSecondEat)
                & (canEatBackwards >= 1);

        if(((moveType == CheckersType.moveTypeSoldFirstEat) & (canEatBackwards == 2)) | ret)
            return CheckersTypeCheckers.directionKing;
        if(player == 0)
            return CheckersTypeCheckers.directionSold0;
        return CheckersTypeCheckers.directionSold1;
    }

    @Override
    public int distance(int x1, int y1, int x2, int y2) {
        // Chebyshev distance, so a diagonal move of n squares gives n.
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    @Override
    public Move1On2 findBetween(BoardWithOtherCounter board, int x1, int y1, int x2, int y2) {
        int dis = distance(x1, y1, x2, y2);
        int x, y, betweenX, betweenY;

        betweenX = direction(x1, x2);
        betweenY = direction(y1, y2);

        for(int i = 1; i < dis; i++){
            x = x1 + i * betweenX;
            y = y1 + i * betweenY;
            if(board.getPlayer(x,y) != -1)
                return new Move1On2(x, y);
        }
        return null;
    }

    /**
     * Sign of b - a: -1, 0 or 1.
     */
    private int direction(int a, int b){
        return a==b ?0:a>b?-1:1;
    }

    @Override
    public boolean haveToEatMax() {
        return false;
    }
}
