package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

/**
 * A board with one more number, the general counter; Checkers keeps in it the turns left
 * without a capture before a draw.
 */
public class BoardWithOtherCounter extends Board {
    private int generalCounter;

    /**
     * @param counters     the number of counters (callers pass 1: the general counter)
     * @param start        the general counter's start value
     * @param countPlayers the number of players
     */
    public BoardWithOtherCounter(BoardType boardType, int counters, int start, int countPlayers) {
        super(boardType);
        generalCounter = start;
    }

    public BoardWithOtherCounter(BoardWithOtherCounter board) {
        super(board);
        generalCounter = board.generalCounter;
    }

    @Override
    public BoardWithOtherCounter copy() {
        return new BoardWithOtherCounter(this);
    }

    /**
     * Makes this board a copy of board (squares and counter).
     */
    public void setAllBoard(BoardWithOtherCounter board) {
        copyFrom(board);
        generalCounter = board.generalCounter;
    }

    public int getGeneralCounter() {
        return generalCounter;
    }

    public void setGeneralCounter(int value) {
        generalCounter = value;
    }

    public void addGeneralCounter(int add) {
        generalCounter += add;
    }

    /**
     * The general counter, a comma, then the squares as Board.makeString.
     */
    @Override
    public String makeString() {
        return generalCounter + "," + super.makeString();
    }

    @Override
    public void readString(String s) {
        int comma = s.indexOf(',');
        generalCounter = Integer.parseInt(s.substring(0, comma));
        super.readString(s.substring(comma + 1));
    }
}
