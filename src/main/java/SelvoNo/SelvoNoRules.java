package SelvoNo;

import AIMinMax.Actions.Action;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;
import GameEngine.Moves.Move1On2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Four-in-a-row rules; a piece drops to the lowest empty in-range square of its column.
 */
public class SelvoNoRules extends BoardGameForLinesRules<Board> {


    public SelvoNoRules(BoardType boardType, int lenRow) {
        super(boardType,lenRow);
    }

    @Override
    public Board initBoard() {
        return new Board(boardType);
    }

    @Override
    public int canPlay(Board board, int id) {
        // Returns 0 while any empty square is left, otherwise 1.
        if (board.countSold(-1) > 0) return 0;
        return 1;
    }


    /**
     * Row 0 is the top, so the scan starts at lenY-1. Returns -1 when the column has no empty
     * in-range square.
     */
    public int downestEmptyY(Board board, int x){ // the lowest square that is in range and is empty.
        for (int i = boardType.getLenY()-1;i>=0;i--)
            if (board.inRange(x,i) && board.getPlayer(x,i) == -1) return i;

        return -1;
    }

    public int  topY(Board board,int x){ // the top square of column x that is in range.
        // Columns without an in-range row 0 start at row 1.
        if (!board.inRange(x,0))
            return 1;

        return 0;
    }

    /**
     * The HashSet keeps a square once even when it lies on several winning lines.
     */
    public HashSet<Move1On2> soldInARow(Board board) { // all the sold that atar inside a line.
        HashSet<Move1On2> moves = new HashSet<>();

        for (int direction=0;direction<directionStart.size();direction++) { // for all directions
            for (Move1On2 move1On2 : directionStart.get(direction)) {


                Iterator<Move1On2> iterator = board.getDirectionsIterator(move1On2,direction,true); // all the square in a specific direction.
                int lastType = -1;
                int count = 0;
                do {
                    Move1On2 m = iterator.next();
                    int type = board.getPlayer(m);
                    if (lastType == type & lastType != -1) {
                        count++;
                        // Squares past countForRow in the same run are added one by one.
                        if (count > countForRow)
                            moves.add(m);
                        else if (count == countForRow)
                        {
                            // When the run first reaches countForRow, walks back from m,
                            // collecting m and the countForRow-1 squares before it.
                            Iterator<Move1On2> subIterator = board.getDirectionsIterator(m,direction,false);
                            for (int i=0;i<countForRow;i++)
                                moves.add(subIterator.next());
                        }
                    } else {
                        lastType = type;
                        count = 1;
                    }
                } while (iterator.hasNext());
            }
        }


        return moves;
    }

    @Override
    public void playTurn(Board board, int id, Move move) {
        Move1On1 m1 = (Move1On1) move;

        // Gives -1 for a full column, so callers must pass a playable column.
        int y = downestEmptyY(board,m1.getX()); // the lowest square that is in range and is empty.


        board.setSold(m1.getX(),y,id); // set at this y, x our piece.
    }



    public LinkedList<Move1On1> turnMoves(Board board, int id) {
        LinkedList<Move1On1> moves = new LinkedList<>();

        for (int x=0;x<boardType.getLenX();x++) // all x
            if (downestEmptyY(board,x) != -1 && board.getPlayer(x,topY(board,x)) == -1) // if this x is not full
                moves.add(new Move1On1(x));

        return moves;
    }

    /**
     * Each action carries its landing row, so the grader can read the column back.
     */
    public LinkedList<Action<Board>> turnActions(Board board, int id){
        LinkedList<Action<Board>> actions = new LinkedList<>();
        for (int x=0;x<boardType.getLenX();x++) {
            int  y = downestEmptyY(board, x);
            if (y != -1)
                actions.add(new SelvoNoAction(x,y,id));
        }
        return actions;
    }

    public boolean legalPlay(Board board, int id, Move move) {

        if (move ==null)
            return false;
        if(!(move instanceof Move1On1))
            return false;

        Move1On1 m1=(Move1On1)move;
        // Rejects columns outside 0..lenX-1.
        if(m1.getX()>=boardType.getLenX() | m1.getX()<0)  // if is not legal x
        {
            return false;
        }

        if (board.getPlayer(m1.getX(),topY(board,m1.getX())) != -1) // if x is full,cannot play at that.
            return false;




        return true; // all tests passed.
    }

    public int getCountForRow() {
        return countForRow;
    }


}
