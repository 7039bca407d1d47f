/*
 * Chooses a column by priority. It first looks for a drop that completes its own line, then for
 * one that would complete the opponent's line, and otherwise takes any open column. Each candidate
 * is tested at its column's lowest empty square. Within the chosen group the pick is random, with
 * extra weight on the centre column.
 */
package SelvoNo;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import java.util.Vector;

public class SelvoNoSimpleAI implements BoardGameAI<Board> {

    private SelvoNoRules rules;
    private int centerX;

    public SelvoNoSimpleAI(SelvoNoRules rules){
        this.rules = rules;
        // Built from a fresh board; 7 columns give centre column 3.
        this.centerX = rules.initBoard().getLenX()/2;
    }
    private int whatLenRow(Board board,int type,int x,int y,int direction,boolean goTowards){
        Iterator<Move1On2> iterator = board.getDirectionsIterator(x,y,direction,goTowards);
        // Skips the starting square, so only its neighbours are counted.
        iterator.next();
        int count = 0;
        while(iterator.hasNext()){
            if (board.getPlayer(iterator.next()) != type)
                break;
            count++;
        }

        return count;
    }

    private boolean canMakeRow(Board board,int id,int x,int y){// is this sold makes lin.


        for (int i=0;i<board.getCountDirections();i++){
            // Counts both sides plus the square itself. For example, 2 pieces on one side and 1 on
            // the other give 2+1+1 = 4, which meets a row length of 4.
            if( whatLenRow(board,id,x,y,i,true) +
                    whatLenRow(board,id,x,y,i,false)+1
                >= rules.getCountForRow()) return true;
        }
        return false;
    }

    private int getFromTheVec(Vector<Integer> vector){
        // If the centre is a candidate, it is returned outright with chance 0.25. Otherwise the
        // uniform pick may still choose it, so with 3 candidates its chance is 0.25 + 0.75/3 =
        // 0.5.
        for (int a : vector) if (a == centerX)
        {
            if (Math.random() > 0.75)
                return a;
            break;
        }


        return vector.get((int) (Math.random() * vector.size()));
    }
    @Override
    public Move aiPlay(Board board, int id) {

        int nextId = rules.nextTurn(id);
        Vector<Integer> myWin = new Vector<>();
        Vector<Integer> winTurn = new Vector<>();
        Vector<Integer> otherColumns= new Vector<>();
        for (int x=0;x<board.getLenX();x++) {
            int y = rules.downestEmptyY(board, x);
            if (y == -1) continue;
            // A winning drop is preferred, so a column that both wins and blocks counts as a win.
            if (canMakeRow(board,id,x,y)) myWin.add(x);
            else if (canMakeRow(board,nextId,x,y)) winTurn.add(x);
            else otherColumns.add(x);
        }

        if (myWin.size()>0)
            return new Move1On1(getFromTheVec(myWin));

        if (winTurn.size()>0)
            return new Move1On1(getFromTheVec(winTurn));


        return new Move1On1(getFromTheVec(otherColumns));
    }

}
