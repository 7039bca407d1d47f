/*
 * Detects a straight run of countForRow equal pieces along any board direction. The constructor
 * builds one board only to get, for each direction, the squares where its lines start. winner
 * walks every such line and returns the first run's piece type, or -1 if there is none. isEnd also
 * ends the game when no empty square is left.
 */
package SelvoNo;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import java.util.Vector;

public abstract class BoardGameForLinesRules<B extends Board> extends BoardGameRules<B> {

    protected BoardType boardType;
    protected Vector<Vector<Move1On2>> directionStart;
    protected int countForRow;

    /**
     * line game rules for the given BoardType presented using coordinates
     * @param boardType
     * @param countForRow
     */

    public BoardGameForLinesRules(BoardType boardType,int countForRow){
        this.boardType = boardType;
        // initBoard is called before countForRow is set, so a subclass's initBoard can rely only
        // on boardType, which is assigned just above.
        Board board = initBoard();
        this.directionStart = board.getDirectionStart(true);
        this.countForRow = countForRow;
    }

    @Override
    public int winner(final Board board, int lastPlayer) {

        for (int direction=0;direction<directionStart.size();direction++) {
            for (Move1On2 move1On2 : directionStart.get(direction)){
                Iterator<Move1On2> iterator = board.getDirectionsIterator(move1On2,direction,true);
                // lastType starts at -1, the empty value, so empty squares never start a run. Any
                // change of type restarts count at 1. With countForRow 4, the types 1,0,0,0,0
                // return 0 at the fifth square.
                int lastType = -1;
                int count = 0;
                do{


                    int type = board.getPlayer(iterator.next());
                    if (lastType == type & lastType != -1){
                        count++;
                        if (count == countForRow)
                            return lastType;
                    }
                    else {
                        lastType = type;
                        count = 1;
                    }
                }while(iterator.hasNext());

            }
        }

        return -1;
    }

    @Override
    public boolean isEnd(Board board,int id) {
        // A full board ends the game even when winner finds no run.
        return winner(board,id) != -1 | board.countSold(-1) == 0;
    }
}
