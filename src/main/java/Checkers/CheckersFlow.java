/*
 * Runs a checkers match on a BoardWithOtherCounter through CheckersState, which the flow creates
 * in getState. A turn begins with startTurn, which asks the rules whether a capture is required,
 * marks the pieces that may move and stores a copy of the board. Clicks in innerOnClick then
 * select a piece and move it; for captures, the turn stays open hop by hop until no further
 * capture exists. Moves made outside clicks arrive through playMove, and markMove highlights a
 * given move. The general counter on the board goes back to the rules' draw limit after captures
 * and man moves, and drops by one after each step.
 */
package Checkers;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import GameEngine.Moves.MoveListOn2;
import GameEngine.Player;
import GameEngine.PrinterFactory;

import java.util.LinkedList;

public class CheckersFlow<GuiData> extends BoardGameFlow<BoardWithOtherCounter,CheckersRules,GuiData> {

    public CheckersFlow(GameBasic<GuiData> game, Player[] players, CheckersRules rules, PrinterFactory<GuiData> printerFactory, String typeToStr) {
        super(game, players, rules, printerFactory, typeToStr);
    }

    @Override
    public BasicGameState getState(BoardWithOtherCounter board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean withAnimation) {
        return new CheckersState(board,turn,markBoard,guiData,endGame,withAnimation);
    }

    public class CheckersState extends BoardGameFlow<BoardWithOtherCounter, CheckersRules,GuiData>.BoardGameState{
        /**
         * Capture chain built from clicks during the current turn; it is null until the first hop
         * and is cleared when the turn ends or is rolled back.
         */
        private MoveListOn2 move;
        /**
         * Copy of the board as it stood at the start of the turn, refreshed by startTurn. A
         * power-100 click restores it and makeBoardString saves it, so a half-done capture chain
         * is never saved.
         */
        private BoardWithOtherCounter boardInStartTurn = CheckersFlow.this.initBoard();
        /**
         * Result of rules.mustEat for this turn; zero sends a destination click to walk, and any
         * other value sends it to eat.
         */
        private int mustEat;
        public CheckersState(BoardWithOtherCounter board, int turn, MarksBoard marks, GuiData guiData, EndGame endGame, boolean withAnimation) {
            super(board, turn, marks, guiData, endGame, withAnimation);
        }

        /**
         * @param turn who play this turn
         */
        @Override
        public void startTurn(int turn) {
            mustEat = rules.mustEat(board,turn);
            if(isPlayer()){
                LinkedList<Move1On2> ways = rules.allCanPlay(board,turn,mustEat);
                markBoard.setMarks(ways,1);
                printer.remark();
            }
            // Refreshed every turn; otherwise a rollback would restore an earlier turn's position.
            this.boardInStartTurn.setAllBoard(this.board);
            this.move = null;
        }

        /**
         * Makes one capturing hop in two animated stages, origin to the captured square and then
         * on to the destination, removing the captured piece between them. The piece keeps its
         * type, and kinging is left to the caller so a man promotes only at the end of the chain.
         */
        private void eat(int turn, int x1, int y1, int x2, int y2){
            int type = this.board.getType(x1,y1);
            Move1On2 eated = rules.findBetween(this.board,x1,y1,x2,y2);
            this.board.removeSold(x1,y1);
            printer.makeMove(new Move1On2(x1,y1),eated,turn,-1,type,MoveOption.startMove());
            printer.sound("eat"+(turn+1));
            printer.startMovie(0.3);
            this.board.removeSold(eated);

            printer.makeMove(eated,new Move1On2(x2,y2),turn,-1,type,MoveOption.endMove());
            printer.startMovie(0.3);

            this.board.setSold(x2, y2, turn, type);
        }
        /**
         * Makes one non-capturing step with a single animation, then promotes the piece if it
         * lands on a king square.
         */
        private void walk(int turn, int x1, int y1, int x2, int y2){
            int type = this.board.getType(x1,y1);
            this.board.removeSold(x1,y1);
            printer.makeMove(new Move1On2(x1,y1),new Move1On2(x2,y2),turn,-1,type,MoveOption.fullMove());
            printer.sound("walk"+(turn+1));
            printer.startMovie(0.5);
            this.board.setSold(x2, y2, turn, type);
            // a normal piece moving resets the draw counter
            if(type==0){
                board.setGeneralCounter(rules.countTurnForDraw());
            }
            kingHimIfNeeded(turn,x2,y2);
        }

        @Override
        protected void innerOnClick(int x, int y) {
            // Power 1 marks a selectable piece: the click reselects it, keeps all movable pieces
            // at power 1, makes it the prime mark and marks its destinations at power 2.
            if(this.markBoard.getMarkPower(x,y)==1){
                printer.click(x,y);
                this.markBoard.clearAllMark();
                LinkedList<Move1On2> ways = this.rules.allCanPlay(board,turn,mustEat);
                markBoard.setMarks(ways,1);
                markBoard.setPrimeMark(x,y);
                LinkedList<Move1On2> place = this.rules.whereCanSoldGo(board,turn,x,y,mustEat);
                markBoard.setMarks(place,2);
                printer.remark();
            }
            else if(this.markBoard.getMarkPower(x,y)==2){
                // Power 2 marks a destination of the prime-marked piece, whose square must be read
                // before the marks are cleared.
                final int x1 = markBoard.getPrimeMarkX();
                final int y1 = markBoard.getPrimeMarkY();
                this.markBoard.clearAllMark();
                printer.remark();
                if(mustEat==0){
                    walk(turn,x1,y1,x,y);
                    // walk has just reset the counter for a man, so after a man's step the counter
                    // stands at the draw limit minus one; for a king it only drops by one, e.g.
                    // from 10 to 9.
                    board.addGeneralCounter(-1);
                    endTurn(new MoveListOn2(x1, y1, x, y));
                }else {
                    eat(turn,x1,y1,x,y);
                    // The first hop starts a new list and later hops append the landing square,
                    // e.g. (2,2)->(4,4) then (6,2) gives a list of three squares.
                    if(move==null){
                        move = new MoveListOn2(x1,y1,x,y);
                    }else {
                        move = move.addMove(x,y);
                    }
                    LinkedList<Move1On2> moves = rules.afterEatCanEatNow(board,turn,x,y);
                    // If no further capture exists from the landing square, the turn ends: the
                    // piece may be kinged, the counter is reset and the whole chain goes to
                    // endTurn.
                    if(moves.isEmpty()){
                        kingHimIfNeeded(turn,x,y);
                        board.setGeneralCounter(rules.countTurnForDraw());
                        endTurn(move);
                        move = null;
                    }else {
                        // Otherwise only the further hops are marked, with the capturing piece as
                        // prime mark, so the next click must continue the chain with the same
                        // piece.
                        this.markBoard.setMarks(moves,2);
                        this.markBoard.setPrimeMark(x,y);
                        printer.remark();
                    }
                }
            }else if(this.markBoard.getMarkPower(x,y)==100){
                // Power 100 rolls the board back to the start-of-turn copy, drops the partial
                // chain and marks the movable pieces again.
                printer.click(x,y);
                this.markBoard.clearAllMark();
                this.board.setAllBoard(boardInStartTurn);
                LinkedList<Move1On2> ways = this.rules.allCanPlay(board,turn,mustEat);
                markBoard.setMarks(ways,1);

                printer.remark();
                move = null;
            }
        }

        @Override
        protected String makeBoardString() {
            // Saved as turn, start-of-turn board and replay, joined by '#'.
            return ""+turn+"#"+boardInStartTurn.makeString()+"#"+replayToStr();
        }

        @Override
        public void playMove(int player, Move move) {
            // Accepts either a single two-square move, which is wrapped in a list, or a full list.
            MoveListOn2 move2;
            if(move instanceof Move2On2){
                move2 = new MoveListOn2((Move2On2) move);
            }else {
                move2 = (MoveListOn2) move;
            }
            // The kind of move is decided by the first two squares only. Distance 1, or a flying
            // king's slide with nothing between, is a step; anything else is a capture chain.
            if(rules.distance(move2.getFirstX(),move2.getFirstY(),move2.getSecX(),move2.getSecY())==1
                    || rules.findBetween(board,move2.getFirstX(),move2.getFirstY(),move2.getSecX(),move2.getSecY())==null){
                walk(player,move2.getFirstX(),move2.getFirstY(),move2.getSecX(),move2.getSecY());
                board.addGeneralCounter(-1);
            }else {
                // Each consecutive pair of squares is one hop, so a list of n squares makes n-1
                // captures.
                for(int i = 0;i<move2.getSize()-1;i++){
                    eat(player,move2.getXInPlace(i),move2.getYInPlace(i),move2.getXInPlace(i+1),move2.getYInPlace(i+1));
                }
                board.setGeneralCounter(rules.countTurnForDraw());
                kingHimIfNeeded(player,move2.getLastX(),move2.getLastY());
            }
        }

        private void kingHimIfNeeded(int turn,int x,int y){
            // Only a man (type 0) on a square the rules name for promotion becomes a king (type
            // 1); both conditions are evaluated.
            if(rules.needToBeKing(x,y,turn)&board.getType(x,y)==0){
                printer.makeMove(new Move1On2(x,y),null,turn,-1,0,MoveOption.action());
                printer.sound("king");
                printer.startMovie(1);
                board.changeType(x,y,1);
            }
        }

        /**
         * call when the player can start play.
         *
         * @param resum witch state we should start*/
        @Override
        public void beginGame(boolean resum) {
            // Ignores resum and starts the current turn.
            startTurn(turn);
        }

        @Override
        public void markMove(int turn, Move move) {
            MoveListOn2 place;
            if(move instanceof Move2On2){
                place = new MoveListOn2((Move2On2) move);
            }else {
                place = (MoveListOn2) move;
            }
            // The origin gets power 1 and the final square power 2; when the first hop spans
            // distance 2, each hop's captured piece is also marked with power 3.
            markBoard.setMark(place.getFirstMove1On2(),1);
            markBoard.setMark(place.getLastMove1On2(),2);
            if(rules.distance(place.getFirstX(),place.getFirstY(),place.getSecX(),place.getSecY())==2){
                for(int i =0;i<place.getSize()-1;i++){
                    markBoard.setMark(rules.findBetween(board,place.getXInPlace(i),place.getYInPlace(i),place.getXInPlace(i+1),place.getYInPlace(i+1)),3);
                }
            }
        }
    }

}
