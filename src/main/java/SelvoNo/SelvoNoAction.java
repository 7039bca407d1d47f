/*
 * A set-piece action whose move carries only its column, because the row follows from the lowest
 * empty square.
 */
package SelvoNo;

import AIMinMax.Actions.ActionSetSold;

import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;

public class SelvoNoAction extends ActionSetSold {

    public SelvoNoAction(int x, int y, int id) {
        super(x, y, id);
    }

    @Override
    public Move getMove() {
        return new Move1On1(getX());
    }
}
