/*
 * Applies a checkers variant's rules to a board. At construction it builds direction tables for
 * each player from a CheckersType. It then reports which pieces must capture, where each piece may
 * go and which full moves exist, and it applies a chosen move. Capture search is a depth-first
 * walk: it applies each jump with doEat, recurses from the landing square and restores the board
 * with undoEat, so callers get the board back unchanged. Players are 0 and 1, an empty square
 * reads as player -1 and type 1 marks a king.
 */
package Checkers;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import GameEngine.Moves.MoveListOn2;

import java.util.LinkedList;

public class CheckersRules extends BoardGameRules<BoardWithOtherCounter> {
    private CheckersType type;
    private boolean haveFlyingKings;
    /**
     * When true, only pieces and sequences with the longest capture chain are legal; when false
     * any capture is enough and capture counts report 1.
     */
    private boolean haveToEatMax;
    /**
     * Number of capture-free turns allowed before a draw; it is copied onto the board's counter at
     * the start and after each capture.
     */
    private int countTurnWithoutCaptureForDraw;


    /**
     * For each player (first index 0 or 1), the soldier's walking directions as board direction
     * indices; the parallel boolean array holds the sense, taken as the second value of
     * getDirection being nonzero.
     */
    private boolean[][] soldsDirectionsForward;
    private int[][] soldsDirectionsIndex;

    private boolean[][] kingsDirectionsForward;
    private int[][] kingsDirectionsIndex;

    /**
     * First-eat tables cover a soldier's first jump in a turn, and second-eat tables cover its
     * later jumps in the same chain, so a variant can allow different directions for each.
     */
    private boolean[][] soldsFirstEatDirectionsForward;
    private int[][] soldsFirstEatDirectionsIndex;

    private boolean[][] soldsSecEatDirectionsForward;
    private int[][] soldsSecEatDirectionsIndex;
    /**
     * kingSquare[player][x][y] is true where that player's soldier is promoted when its move ends.
     */
    private boolean[][][] kingSquare;



    public CheckersRules(CheckersType type){
        this.type = type;
        this.haveFlyingKings = type.haveFlyingKing();
        this.haveToEatMax = type.haveToEatMax();
        this.countTurnWithoutCaptureForDraw = type.countTurnWithoutCaptureForDraw();
        // Must run after type is set, because it reads the direction lists and the board geometry
        // from it.
        initDirections();
        this.kingSquare = type.getkingSquares();

    }

    private void initDirections(){
        // A full starting board is built only to read its geometry, which turns DirectionType
        // values into index and sense pairs.
        BoardType boardType = type.initBoard().getBoardType();

        soldsDirectionsIndex = new int[2][];
        soldsDirectionsForward = new boolean[2][];

        kingsDirectionsIndex = new int[2][];
        kingsDirectionsForward = new boolean[2][];

        soldsFirstEatDirectionsIndex = new int[2][];
        soldsFirstEatDirectionsForward = new boolean[2][];

        soldsSecEatDirectionsIndex = new int[2][];
        soldsSecEatDirectionsForward = new boolean[2][];

        for(int i = 0; i < 2; i++){
            int[] temp;

            // Each of the four blocks converts one move type's DirectionType list, and position j
            // in the Index and Forward arrays refers to the same direction.
            DirectionType[] sold = type.directions(i , CheckersType.moveTypeSoldWalk);
            soldsDirectionsIndex[i] = new int[sold.length];
            soldsDirectionsForward[i] = new boolean[sold.length];
            for(int j = 0; j < sold.length; j++) {
                temp = boardType.getDirection(sold[j]);

                soldsDirectionsIndex[i][j] = temp[0];
                soldsDirectionsForward[i][j] = temp[1] != 0;
            }

            DirectionType[] king = type.directions(i , CheckersType.moveTypeKing);
            kingsDirectionsIndex[i] = new int[king.length];
            kingsDirectionsForward[i] = new boolean[king.length];
            for(int j = 0; j < king.length; j++) {
                temp = boardType.getDirection(king[j]);

                kingsDirectionsIndex[i][j] = temp[0];
                kingsDirectionsForward[i][j] = temp[1] != 0;
            }



            DirectionType[] firstEat = type.directions(i , CheckersType.moveTypeSoldFirstEat);
            soldsFirstEatDirectionsIndex[i] = new int[firstEat.length];
            soldsFirstEatDirectionsForward[i] = new boolean[firstEat.length];
            for(int j = 0; j < firstEat.length; j++) {
                temp = boardType.getDirection(firstEat[j]);

                soldsFirstEatDirectionsIndex[i][j] = temp[0];
                soldsFirstEatDirectionsForward[i][j] = temp[1] != 0;
            }


            DirectionType[] secEat = type.directions(i , CheckersType.moveTypeSoldSecondEat);
            soldsSecEatDirectionsIndex[i] = new int[secEat.length];
            soldsSecEatDirectionsForward[i] = new boolean[secEat.length];
            for(int j = 0; j < secEat.length; j++) {
                temp = boardType.getDirection(secEat[j]);
                soldsSecEatDirectionsIndex[i][j] = temp[0];
                soldsSecEatDirectionsForward[i][j] = temp[1] != 0;
            }


        }

    }

    @Override
    public BoardWithOtherCounter initBoard() {
        BoardWithOtherCounter ret = type.initBoard();
        // Arms the draw countdown: playTurn decrements it on plain steps, and isEnd reports the
        // end when it reaches 0.
        ret.setGeneralCounter(countTurnWithoutCaptureForDraw);
        return ret;
    }

    @Override
    public int canPlay(BoardWithOtherCounter board, int player) {
        // Returns 1 only when the player has neither a capture nor a plain step, and 0 otherwise;
        // the step check stops at the first piece that can move.
        return mustEat(board, player) == 0 && !isSameoneCanWalk(board, player, null) ? 1 : 0;
    }

    @Override
    public boolean isEnd(BoardWithOtherCounter board, int player) {
        // The non-short-circuit | evaluates all three checks; the game ends when the draw counter
        // reaches 0 or when either side has no pieces.
        return (board.getGeneralCounter() == 0) | board.countSold(0) == 0 | board.countSold(1) == 0;
    }

    @Override
    public int winner(BoardWithOtherCounter board, int player) {
        // A side with no pieces loses, and any other position, including a counter draw, gives -1;
        // if both counts were 0, player 1 is reported because that check comes first.
        if(board.countSold(0) == 0)
            return 1;
        if(board.countSold(1) == 0)
            return 0;
        return -1;
    }

    @Override
    public void playTurn(BoardWithOtherCounter board, int player, Move move) {
        // A two-square move is wrapped into a one-jump list, so plain steps and capture chains
        // both go through the same list.
        if(move instanceof Move2On2) {
            move = new MoveListOn2((Move2On2) move);
        }
        MoveListOn2 list = (MoveListOn2)move;


        Move1On2 a,b;

        a = list.getFirstMove1On2();
        b = list.getSecMove1On2();
        // Squares one apart, or a flying king's slide with nothing between, mean a plain step,
        // which uses up one capture-free turn.
        if(type.distance(a.getX(), a.getY(), b.getX(), b.getY()) == 1 || type.findBetween(board, a.getX(), a.getY(), b.getX(), b.getY()) == null){
            board.moveSold(a ,b);
            board.addGeneralCounter(-1);

        }else {
            // Each leg finds the piece between its two squares while that piece is still on the
            // board, removes it, and then moves the capturer. The first leg uses a and b as read
            // above, and later legs shift so the previous b becomes the start. Example: squares
            // s0, s1, s2 give s0 to s1 at i=1 and s1 to s2 at i=2.
            for (int i = 1; i < list.getSize(); i++) {
                if(i != 1) {
                    a = b;
                    b = list.getMove1On2InPlace(i);
                }
                board.removeSold(type.findBetween(board, a.getX(), a.getY(), b.getX(), b.getY()));
                board.moveSold(a, b);

            }
            board.setGeneralCounter(countTurnWithoutCaptureForDraw);
        }

        // b is the final landing square in both branches, so promotion is checked only where the
        // move ends, not on squares passed mid-chain.
        if(kingSquare[player][b.getX()][b.getY()]){
            board.changeType(b, 1);
        }


    }

    public int countTurnForDraw() {
        return countTurnWithoutCaptureForDraw;
    }

    /**
     * Returns 0 when the player has no capture; otherwise it returns the longest chain length
     * under haveToEatMax, or 1.
     */
    public int mustEat(Board board, int player){
        return mustEat(board, player, null);
    }
    /**
     * Scans every in-range square owned by player. A piece whose best chain exceeds max clears
     * list and raises max, and a piece that ties max is appended, so list ends with only the
     * pieces that have the longest capture. Example: chains of 2, 1 and 2 give list [first, third]
     * and return 2. With no list and no haveToEatMax, it returns 1 at the first capturing piece.
     */
    private int mustEat(Board board, int player, LinkedList<Move1On2> list) {
        int max = 0;
        int temp;
        boolean isKingTemp;
        int x,y;

        for(x = 0; x < board.getLenX(); x++)
            for(y = 0; y < board.getLenY(); y++)
                if(board.inRange(x, y) && board.getPlayer(x, y) == player) {
                    isKingTemp = board.getType(x, y) == 1;
                    temp = canEat(board, player, x, y, isKingTemp, false, null);
                    if (temp != 0 & temp >= max) {
                        if (temp > max) {
                            if (list != null)
                                list.clear();
                            max = temp;
                        }
                        if ((list == null) & !haveToEatMax)
                            return 1;
                        if (list != null)
                            list.add(new Move1On2(x, y));
                    }
                }
        return max;
    }

    /**
     * With list null, returns true at the first piece that has a free step; with a list, it
     * collects every such piece and returns whether any was found.
     */
    private boolean isSameoneCanWalk(Board board, int player, LinkedList<Move1On2> list){
        boolean isKingTemp;
        boolean ret = false;
        int x,y;

        for(x = 0; x < board.getLenX(); x++)
            for(y = 0; y < board.getLenY(); y++)
                if(board.inRange(x, y) && board.getPlayer(x, y) == player) {
                    isKingTemp = board.getType(x, y) == 1;
                    if (canWalk(board, player, x, y, isKingTemp, null, null)) {
                        if (list == null)
                            return true;
                        list.add(new Move1On2(x, y));
                        ret = true;
                    }

                }
        return ret;
    }

    /**
     * Pieces the player may move this turn: the pieces with the best capture if any capture
     * exists, otherwise every piece with a free step; the walk scan runs only when mustEat
     * returned 0.
     */
    public LinkedList<Move1On2> allCanPlay(Board board, int player){
        LinkedList<Move1On2> ret = new LinkedList<>();

        if (0 == mustEat(board, player, ret))
            isSameoneCanWalk(board, player, ret);
        return ret;
    }

    /**
     * max is a value from mustEat and only chooses between the capture scan and the walk scan; the
     * capture scan recomputes its own maximum.
     */
    public LinkedList<Move1On2> allCanPlay(Board board, int player, int max){
        LinkedList<Move1On2> ret = new LinkedList<>();
        if(max != 0){
            mustEat(board, player, ret);
        }else {
            isSameoneCanWalk(board, player, ret);
        }
        return ret;
    }

    public LinkedList<Move1On2> whereCanSoldGo(Board board, int player, int x, int y){
        return whereCanSoldGo(board, player, x, y, mustEat(board, player));
    }
    /**
     * mustEat is the player-wide result; when nonzero, this piece's landing squares are returned
     * only if its own best chain reaches that length, and otherwise the list is empty. With no
     * capture anywhere, it returns every square the piece can step or slide to.
     */
    public LinkedList<Move1On2> whereCanSoldGo(Board board, int player, int x, int y, int mustEat){
        LinkedList<Move1On2> ret = new LinkedList<>();
        if(mustEat != 0){
            if(canEat(board, player, x, y, board.getType(x, y) == 1, false, ret) < mustEat)
                return new LinkedList<>();

        }else
            canWalk(board, player, x, y, board.getType(x, y) == 1, ret, null);
        return ret;
    }


    /**
     * countCanEat is read as the number of jumps still required under haveToEatMax, so only
     * sequences of exactly that length are collected.
     */
    public LinkedList<Move> allEatMoves(Board board, int player, int x, int y, boolean isKing, int countCanEat) {
        LinkedList<Move> ret = new LinkedList<>();
        allThisEat(board, player, x, y, isKing, ret, null, countCanEat);
        return ret;
    }

    /**
     * Depth-first search of capture chains from (currX, currY), where current holds the jumps so
     * far and is null before the first jump. Each jump is applied with doEat, explored, then
     * reverted with undoEat, so a captured piece cannot be taken twice in one chain. Under
     * haveToEatMax, max counts the jumps still needed and a chain is stored when its last required
     * jump is found; otherwise a chain is stored once it cannot be extended.
     */
    private void allThisEat(Board board, int player, int currX, int currY, boolean isKing,
                            LinkedList<Move> ret, MoveListOn2 current, int max){
        // Stays true if no jump is found from this square, which means the chain ending here is
        // complete.
        boolean atom = true;
        boolean stop;
        int indexDirection;
        MoveListOn2 newMoveList;
        Move1On2 a,b;
        int typeA;
        int nextX, nextY;
        int nextPlayer;
        int[] directionIndex;
        boolean[] directionForward;

        int moveType;



        // Soldiers use the first-eat directions for the opening jump and the second-eat directions
        // for later jumps, while kings always use the king directions.
        moveType = isKing ? CheckersType.moveTypeKing :
                current == null ? CheckersType.moveTypeSoldFirstEat : CheckersType.moveTypeSoldSecondEat;
        directionIndex = getDirectionsIndex(player, moveType);
        directionForward = getDirectionsForward(player, moveType);
        nextPlayer = nextTurn(player);

        for (indexDirection = 0; indexDirection < directionIndex.length; indexDirection++) {
            // a is the square to be jumped and b the landing square beyond it in the same
            // direction; a null b means the edge was reached.
            a = board.getNeighbor(currX, currY, directionIndex[indexDirection], directionForward[indexDirection]);
            if (a == null)
                continue;
            b = board.getNeighbor(a, directionIndex[indexDirection], directionForward[indexDirection]);

            // only flying kings keep scanning along the direction
            stop = !(haveFlyingKings && isKing);
            do {
                if (b == null) {
                    stop = true;
                } else if ((board.getPlayer(a) == nextPlayer) & (board.getPlayer(b) == -1)) {
                    // With max 1 under haveToEatMax, this jump completes a longest chain, so it is
                    // stored without recursing. Example: max 2 recurses once with max 1, and the
                    // jump found at that level is stored as a two-jump sequence.
                    if (max == 1 & haveToEatMax) {
                        ret.add(current == null ? new MoveListOn2(currX, currY, b.getX(), b.getY()) : current.addMove(b));
                    } else {
                        typeA = board.getType(a);
                        doEat(board, player, isKing ? 1 : 0, currX, currY, b, a);
                        nextX = b.getX();
                        nextY = b.getY();
                        newMoveList = current == null ? new MoveListOn2(
                                currX, currY, b.getX(), b.getY()) :
                                current.addMove(b);
                        // max is reduced only under haveToEatMax; otherwise it is passed on
                        // unchanged and decides nothing.
                        allThisEat(board, player, nextX, nextY, isKing, ret, newMoveList, this.haveToEatMax ? max - 1 : max);
                        undoEat(board, player, isKing ? 1 : 0, typeA, currX, currY, b, a);
                    }
                    // After a jump, b moves further so a flying king can also land on later empty
                    // squares behind the same captured piece; the next pass stops once b is
                    // occupied, because a still holds the opponent.
                    b = board.getNeighbor(b, directionIndex[indexDirection], directionForward[indexDirection]);
                    atom = false;

                } else if (board.getPlayer(a) == -1) {
                    // Over an empty square both a and b slide on, letting a flying king reach a
                    // distant piece; for other pieces the loop is already set to stop after this
                    // pass.
                    a = board.getNeighbor(a, directionIndex[indexDirection], directionForward[indexDirection]);
                    b = board.getNeighbor(b, directionIndex[indexDirection], directionForward[indexDirection]);
                } else
                    stop = true;
            } while (!stop);
        }
        // Under haveToEatMax, shorter chains are never stored here, so only maximal sequences
        // reach ret.
        if(atom & !haveToEatMax & current != null)
            ret.add(current);
    }

    /**
     * Returns 0 if no jump exists from the square. Under haveToEatMax it returns the jump count of
     * the longest chain, found by applying each jump, recursing with isJumpInAir and undoing it,
     * and ret keeps only the first landing squares that reach that count. Otherwise it returns 1
     * for any jump, stopping at the first one when ret is null. Example: jumps leading to chains
     * of 1 and 3 return 3, with only the second landing square in ret.
     */
    private int canEat(Board board, int player, int currX, int currY, boolean isKing, boolean isJumpInAir, LinkedList<Move1On2> ret){
        boolean stop;
        int indexDirection;
        int temp;
        int ret2 = 0;
        Move1On2 a,b;
        int typeA;
        int nextPlayer;
        int[] directionIndex;
        int moveType;
        boolean[] directionForward;

        moveType = isKing ? CheckersType.moveTypeKing :
                isJumpInAir ? CheckersType.moveTypeSoldSecondEat : CheckersType.moveTypeSoldFirstEat;
        directionIndex = getDirectionsIndex(player, moveType);
        directionForward = getDirectionsForward(player, moveType);
        nextPlayer = nextTurn(player);

        for(indexDirection = 0; indexDirection<directionIndex.length; indexDirection++){
            a = board.getNeighbor(currX, currY, directionIndex[indexDirection], directionForward[indexDirection]);
            if(a == null)
                continue;
            b = board.getNeighbor(a, directionIndex[indexDirection], directionForward[indexDirection]);

            // only flying kings keep scanning along the direction
            stop = !(haveFlyingKings && isKing);
            do {

                if(b == null) {
                    stop = true;
                }else if((board.getPlayer(a) == nextPlayer) & (board.getPlayer(b) == -1)) {
                    if(haveToEatMax){
                        typeA = board.getType(a);
                        doEat(board, player, isKing?1:0, currX, currY, b, a);
                        temp = canEat(board, player, b.getX(), b.getY(), isKing, true, null);
                        undoEat(board, player, isKing?1:0, typeA, currX, currY, b, a);
                        // Counts the jump just made on top of the chain found beyond it.
                        temp += 1;
                        if(temp > ret2){
                            if(ret != null)
                                ret.clear();
                            ret2 = temp;
                        }
                        // Landing squares that tie the best length are kept next to it.
                        if((temp >= ret2) & (ret != null))
                                ret.add(b);

                    }else{
                        if(ret == null)
                            return 1;
                        ret.add(b);
                        ret2 = 1;
                    }
                    b  = board.getNeighbor(b, directionIndex[indexDirection], directionForward[indexDirection]);
                }else
                    if(board.getPlayer(a) == -1){
                        a  = board.getNeighbor(a, directionIndex[indexDirection], directionForward[indexDirection]);
                        b  = board.getNeighbor(b, directionIndex[indexDirection], directionForward[indexDirection]);
                    }else
                        stop = true;
            } while (!stop);
        }
        return ret2;
    }

    /**
     * Returns the table row for player and moveType, or null for a moveType outside the four
     * constants; getDirectionsForward is indexed the same way.
     */
    public int [] getDirectionsIndex(int player, int moveType){
        switch (moveType) {
            case CheckersType.moveTypeSoldWalk:
                return soldsDirectionsIndex[player];
            case CheckersType.moveTypeKing:
                return kingsDirectionsIndex[player];
            case CheckersType.moveTypeSoldFirstEat:
                return soldsFirstEatDirectionsIndex[player];
            case CheckersType.moveTypeSoldSecondEat:
                return soldsSecEatDirectionsIndex[player];
        }
        return null;
    }

    public boolean [] getDirectionsForward(int player, int moveType){
        switch (moveType) {
            case CheckersType.moveTypeSoldWalk:
                return soldsDirectionsForward[player];
            case CheckersType.moveTypeKing:
                return kingsDirectionsForward[player];
            case CheckersType.moveTypeSoldFirstEat:
                return soldsFirstEatDirectionsForward[player];
            case CheckersType.moveTypeSoldSecondEat:
                return soldsSecEatDirectionsForward[player];
        }
        return null;
    }

    /**
     * Finds capture-free destinations: in each direction it takes one step, or a flying king keeps
     * sliding until the edge or an occupied square. With both lists null it returns true at the
     * first free square; otherwise every free square goes into ret1 and a matching from-to move
     * into ret2.
     */
    private boolean canWalk(Board board, int player, int currX, int currY, boolean isKing, LinkedList<Move1On2> ret1, LinkedList<Move> ret2) {
        boolean ret = false;
        boolean stop;
        Move1On2 last;
        int index;
        int[] directionIndex;
        boolean[] directionForward;
        int moveType = isKing ? CheckersType.moveTypeKing : CheckersType.moveTypeSoldWalk;

        directionIndex = getDirectionsIndex(player, moveType);
        directionForward = getDirectionsForward(player, moveType);
        for (index = 0; index < directionIndex.length; index++) {
            stop = !haveFlyingKings | !isKing;
            last = new Move1On2(currX, currY);
            do {
                last = board.getNeighbor(last, directionIndex[index], directionForward[index]);

                if ((last == null) || (board.getPlayer(last) != -1)) {
                    stop = true;
                } else {
                    if ((ret1 == null) && (ret2 == null))
                        return true;
                    ret = true;
                    if (ret1 != null)
                        ret1.add(last);
                    if (ret2 != null)
                        ret2.add(new Move2On2(currX, currY, last.getX(), last.getY()));
                }


            } while (!stop);
        }
        return ret;

    }


    /**
     * Landing squares for continuing a capture chain from the current square, using the later-jump
     * directions for soldiers; the list is empty if the chain cannot go on.
     */
    public LinkedList<Move1On2> afterEatCanEatNow(Board board, int player, int currX, int currY){
        LinkedList<Move1On2> ret = new LinkedList<>();
        canEat(board, player, currX, currY, board.getType(currX, currY) == 1, true, ret);
        return ret;
    }

    /**
     * Applies one jump for the search: the piece leaves its square, the jumped piece is removed,
     * and the piece is placed on b with typeSold. Each call is paired with undoEat, which needs
     * the jumped piece's original type.
     */
    private void doEat(Board board, int player, int typeSold, int aPosX, int aPosY, Move1On2 b, Move1On2 castle ){
        board.removeSold(aPosX, aPosY);
        board.removeSold(castle);
        board.setSold(b, player, typeSold);
    }

    /**
     * Restores the board as it was before doEat: it clears b, puts the captured piece back for the
     * nextTurn player with typeCastle, and returns the capturer to its origin.
     */
    private void undoEat(Board board, int player, int typeSold, int typeCastle, int aPosX, int aPosY, Move1On2 b, Move1On2 castle){
        board.removeSold(b);
        board.setSold(castle, nextTurn(player), typeCastle);
        board.setSold(aPosX, aPosY, player, typeSold);
    }

    /**
     * Lists every legal move: all plain steps as from-to moves when no capture exists, otherwise
     * every complete capture sequence allowed by mustEat's value.
     */
    public LinkedList<Move> allMoves(Board board, int player){
        LinkedList<Move> ret = new LinkedList<>();
        int can = mustEat(board, player);
        int x,y;
        boolean isKing;

        for(x = 0; x < board.getLenX(); x++)
            for(y = 0; y < board.getLenY(); y++)
                if(board.getPlayer(x, y) == player) {
                        isKing = board.getType(x, y) == 1;
                    if (can == 0) {
                        canWalk(board, player, x, y, isKing, null, ret);
                    } else
                        allThisEat(board, player, x, y, isKing, ret, null, can);
                }
        return ret;
    }

    public boolean needToBeKing(int x, int y, int player) {
        return kingSquare[player][x][y];
    }

    public int distance(int x1, int y1, int x2, int y2) {
        return type.distance(x1, y1, x2, y2);
    }

    public Move1On2 findBetween(BoardWithOtherCounter board, int x1, int y1, int x2, int y2) {
        return type.findBetween(board, x1, y1, x2, y2);
    }

    @Override
    public int whatDoInCanotPlay() {
        return 1;
    }



}
