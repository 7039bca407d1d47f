/*
 * Picks a random open column. For each x it finds the first in-range square from the top and adds
 * x only if that square is empty. The break stops the scan there, so each column is tested once.
 * Every open column is equally likely to be picked.
 */
package SelvoNo;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;

import java.util.Vector;

public class SelvoNoRandomAI implements BoardGameAI<Board> {
    @Override
    public Move aiPlay(Board board, int id) {
        Vector<Move1On1> moves = new Vector<Move1On1>();
        for (int x=0;x<board.getLenX();x++)
            for (int y=0;y<board.getLenY();y++){
                if (board.inRange(x,y)) {
                    if (board.getPlayer(x,y) == -1) moves.add(new Move1On1(x));
                    break;
                }



            }
        return moves.get((int)(Math.random() * moves.size()));
    }
}
