package Reversi;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;

/**
 * The Reversi variant: a square board of side boardLen with the four centre pieces set crosswise.
 * The rules and the help pages build their boards from it.
 */
public class ReversiType {
    private int boardLen;

    public ReversiType(int boardLen) {
        this.boardLen = boardLen;
    }

    public BoardType getBoardType() {
        return new BoardTypeSquare(boardLen, boardLen, true);
    }

    /**
     * Player 0 (who starts) holds the two centre squares on the rising diagonal, player 1 the
     * other two.
     */
    public Board initBoard() {
        Board board = new Board(getBoardType());
        int c = boardLen / 2;
        board.setSold(c - 1, c - 1, 1);
        board.setSold(c, c, 1);
        board.setSold(c, c - 1, 0);
        board.setSold(c - 1, c, 0);
        return board;
    }
}
