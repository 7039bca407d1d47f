/*
 * Runs a drop-piece game turn by turn. startTurn marks the lowest empty square of every playable
 * column. A click on a marked square clears the marks, drops the piece through play and ends the
 * turn with that column as the move. Moves from other players arrive through playMove and use the
 * same play path. When the game ends, beforeEnd animates and retypes every square that lies in a
 * completed line.
 */
package SelvoNo;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.Boards.Board;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;
import GameEngine.Moves.Move1On2;
import GameEngine.Player;
import GameEngine.PrinterFactory;

import java.util.Collection;
import java.util.HashSet;

public class SelvoNoFlow<GuiData> extends BoardGameFlow<Board,SelvoNoRules,GuiData>{

    public SelvoNoFlow(GameBasic<GuiData> game, Player[] players, SelvoNoRules rules, PrinterFactory<GuiData> guiCreator, String name) {
        super(game, players, rules, guiCreator, name);

    }

    public class SelvoNoState extends BoardGameFlow<Board,SelvoNoRules,GuiData>.BoardGameState {


        public SelvoNoState(Board board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loaded) {
            super(board, turn, markBoard, guiData, endGame, loaded);

        }

        @Override
        protected void beforeEnd() {

            printer.sound("victory");
            // soldInARow collects the squares of every run at least countForRow long, so several
            // lines completed at once are all shown.
            final HashSet<Move1On2> set = rules.soldInARow(board);
            for (Move1On2 a : set){
                printer.makeMove(a,null,turn, -1,0, MoveOption.action());
            }
            printer.startMovie(1);


            // The types are changed only after the movie has been started for the collected
            // squares.
            board.changeTypes(set, 1);
        }

        @Override
        public void startTurn(int id) {
            Collection<Move1On1> moves = rules.turnMoves(board,id);
            for(Move1On1 m1 :moves){
                int y = rules.downestEmptyY(board,m1.getX());
                // Mark power 1 is what innerOnClick requires, so only these squares accept a
                // click.
                markBoard.setMark(m1.getX(),y,1);
            }
            printer.remark();
        }

        private void play(int id, int x)
        {

            int y = rules.downestEmptyY(board,x);
            // The move is shown and its movie started before setSold writes the piece; the sound
            // name adds 1 to id, so player 0 plays "fall1".
            printer.makeMove(new Move1On2(x,y),null,id, -1,0, MoveOption.create());
            printer.startMovie(1);
            board.setSold(x,y,id);
            printer.sound("fall" + (id + 1));



        }

        @Override
        public void playMove(int id, Move move) {
            // Only x is used; the landing row is worked out again from the board.
            Move1On1 m1 = (Move1On1) move;
            play(id,m1.getX());

        }

        @Override
        public void beginGame(boolean loaded) {

            // Marks are placed only when isPlayer() holds; otherwise no square can be clicked.
            if (isPlayer()) {
                startTurn(turn);
            }
        }


        @Override
        protected void innerOnClick(int x, int y) {

            // Clicks on unmarked squares are ignored, even inside a playable column.
            if (markBoard.getMarkPower(x,y) != 1) return;

            printer.click(x,y);
            markBoard.clearAllMark();
            printer.remark();
            play(turn,x);
            endTurn(new Move1On1(x));
        }



        @Override
        public void markMove(int id, Move move) {
            Move1On1 m1 = (Move1On1) move;
            markBoard.setMark(m1.getX(),rules.downestEmptyY(board,m1.getX()),1);
        }




    }

    @Override
    public BasicGameFlow<Board,GuiData>.BasicGameState getState(Board board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loaded) {
        return new SelvoNoState(board,turn,markBoard,guiData,endGame,loaded);
    }
}
