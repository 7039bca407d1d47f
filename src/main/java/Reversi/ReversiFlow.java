package Reversi;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.Boards.Board;
import GameEngine.EndGame;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Player;
import GameEngine.PrinterFactory;

import java.util.LinkedList;

/**
 * Game flow for Reversi: a human taps one of the marked squares, each marked with the number of
 * pieces it would flip; the piece appears, then the closed lines change colour.
 */
public class ReversiFlow<GuiData> extends BoardGameFlow<Board, ReversiRules, GuiData> {

    public ReversiFlow(GameBasic<GuiData> game, Player[] players, ReversiRules rules, PrinterFactory<GuiData> printerFactory, String typeToStr) {
        super(game, players, rules, printerFactory, typeToStr);
    }

    @Override
    public BasicGameFlow<Board, GuiData>.BasicGameState getState(Board board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loadGame) {
        return new ReversiState(board, turn, markBoard, guiData, endGame, loadGame);
    }

    public class ReversiState extends BoardGameFlow<Board, ReversiRules, GuiData>.BoardGameState {

        public ReversiState(Board board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loadGame) {
            super(board, turn, markBoard, guiData, endGame, loadGame);
        }

        @Override
        public void startTurn(int turn) {
            for (Move1On2 m : rules.allMoves(board, turn))
                markBoard.setMark(m, rules.toFlip(board, turn, m.getX(), m.getY()).size());
            printer.remark();
        }

        private void play(int turn, int x, int y) {
            // The flips are found while the square is still empty.
            LinkedList<Move1On2> flips = rules.toFlip(board, turn, x, y);
            printer.makeMove(new Move1On2(x, y), null, turn, -1, 0, MoveOption.create());
            printer.startMovie(1);
            board.setSold(x, y, turn);
            printer.sound("takeEnemySolds" + (turn + 1));
            // An action on a piece is its colour change to turn's colour.
            for (Move1On2 m : flips)
                printer.makeMove(m, null, turn, -1, 0, MoveOption.action());
            printer.startMovie(1);
            for (Move1On2 m : flips)
                board.setSold(m.getX(), m.getY(), turn);
        }

        @Override
        public void playMove(int turn, Move move) {
            Move1On2 m = rules.toSquare(move);
            play(turn, m.getX(), m.getY());
        }

        @Override
        public void beginGame(boolean loadGame) {
            if (isPlayer())
                startTurn(turn);
        }

        @Override
        protected void innerOnClick(int x, int y) {
            // Only the marked squares (power = pieces flipped, at least 1) are moves.
            if (markBoard.getMarkPower(x, y) <= 0)
                return;
            printer.click(x, y);
            markBoard.clearAllMark();
            printer.remark();
            play(turn, x, y);
            endTurn(rules.toMove(x, y));
        }

        @Override
        public void markMove(int turn, Move move) {
            markBoard.setMark(rules.toSquare(move), 1);
        }
    }
}
