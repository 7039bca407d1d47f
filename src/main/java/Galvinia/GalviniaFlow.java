/*
 * Runs a Galvinia or Ataxx game on screen. At each human turn GalviniaState marks the movable
 * pieces, and it reads taps through the mark values. It plays a chosen move by changing the board
 * alongside the printer's movies and sounds. The same play routine serves human moves, moves
 * handed in through playMove and replayed moves, so the board changes the same way in each case.
 * markMove shows a move's source and its copy or jump target.
 */
package Galvinia;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.Boards.Board;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import GameEngine.Player;
import GameEngine.PrinterFactory;

import java.util.LinkedList;

/**
 * Game flow for Galvinia and Ataxx. A human taps a movable piece (mark 1), which becomes the
 * selected piece (100) with its copy targets (2) and jump targets (3), then taps a target; tapping
 * the selected piece again undoes the selection.
 */
public class GalviniaFlow<GuiData> extends BoardGameFlow<Board, GalviniaRules, GuiData> {

    public GalviniaFlow(GameBasic<GuiData> game, Player[] players, GalviniaRules rules, PrinterFactory<GuiData> printerFactory, String typeToStr) {
        super(game, players, rules, printerFactory, typeToStr);
    }

    @Override
    public BasicGameFlow<Board, GuiData>.BasicGameState getState(Board board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loadGame) {
        return new GalviniaState(board, turn, markBoard, guiData, endGame, loadGame);
    }

    public class GalviniaState extends BoardGameFlow<Board, GalviniaRules, GuiData>.BoardGameState {

        public GalviniaState(Board board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loadGame) {
            super(board, turn, markBoard, guiData, endGame, loadGame);
        }

        @Override
        public void startTurn(int turn) {
            markBoard.setMarks(rules.movablePieces(board, turn), 1);
            printer.remark();
        }

        /**
         * The piece slides to its target (its first square is emptied first on a jump), then the
         * taken neighbours change colour.
         */
        private void play(int turn, Move2On2 move) {
            Move1On2 to = move.getSecMove1On2();
            // Only a jump empties its source; on a copy the original piece stays and a new one
            // appears on the target.
            if (rules.isJump(board, move))
                board.removeSold(move.getX1(), move.getY1());
            printer.makeMove(move.getFirstMove1On2(), to, turn, -1, 0, MoveOption.fullMove());
            printer.startMovie(0.5);
            board.setSold(to.getX(), to.getY(), turn);
            // Asked after the target is set; the landing piece is not among the taken squares,
            // because toConvert skips the mover's own pieces.
            LinkedList<Move1On2> taken = rules.toConvert(board, turn, to.getX(), to.getY());
            if (taken.isEmpty())
                return;
            // "takeAll" when some enemy loses its last piece here.
            int[] count = new int[getPlayers().length];
            for (Move1On2 m : taken)
                count[board.getPlayer(m)]++;
            String sound = "takeEnemySolds" + (turn + 1);
            // count[p] equal to countSold(p) means every piece of p is taken now, checked before
            // any piece changes colour. Otherwise the sound is named after the mover, so turn 0
            // gives takeEnemySolds1.
            for (int p = 0; p < count.length; p++)
                if (count[p] > 0 && count[p] == board.countSold(p))
                    sound = "takeAll";
            printer.sound(sound);
            for (Move1On2 m : taken)
                printer.makeMove(m, null, turn, -1, 0, MoveOption.action());
            printer.startMovie(1);
            for (Move1On2 m : taken)
                board.setSold(m.getX(), m.getY(), turn);
        }

        @Override
        public void playMove(int turn, Move move) {
            play(turn, (Move2On2) move);
        }

        @Override
        public void beginGame(boolean loadGame) {
            if (isPlayer())
                startTurn(turn);
        }

        @Override
        protected void innerOnClick(int x, int y) {
            int power = markBoard.getMarkPower(x, y);
            // Marks are rebuilt from scratch, so an earlier selection's targets vanish; the tapped
            // square becomes the prime mark, which later gives the move's source.
            if (power == 1) {
                printer.click(x, y);
                markBoard.clearAllMark();
                markBoard.setMarks(rules.movablePieces(board, turn), 1);
                markBoard.setPrimeMark(x, y);
                markBoard.setMarks(rules.copyTargets(board, x, y), 2);
                markBoard.setMarks(rules.jumpTargets(board, x, y), 3);
                printer.remark();
            } else if (power == 2 || power == 3) {
                Move2On2 move = new Move2On2(markBoard.getPrimeMarkX(), markBoard.getPrimeMarkY(), x, y);
                markBoard.clearAllMark();
                printer.remark();
                play(turn, move);
                endTurn(move);
            } else if (power == 100) {
                printer.click(x, y);
                markBoard.clearAllMark();
                markBoard.setMarks(rules.movablePieces(board, turn), 1);
                printer.remark();
            }
        }

        @Override
        public void markMove(int turn, Move move) {
            Move2On2 move2 = (Move2On2) move;
            markBoard.setMark(move2.getFirstMove1On2(), 1);
            // 3 for a jump and 2 for a copy, the same values the tap handler reads.
            markBoard.setMark(move2.getSecMove1On2(), rules.isJump(board, move2) ? 3 : 2);
        }
    }
}
