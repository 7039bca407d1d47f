package GameEngine;

import GameEngine.Boards.BoardBasic;
import GameEngine.Moves.Move1On2;

import java.util.Arrays;

/**
 * The marks shown on the squares of a board: a square holds no mark (-1) or a mark value (the
 * flows use 1, 2 and 3, Reversi the number of pieces a move flips; 100 is the prime mark of the
 * selected piece).
 */
public class MarksBoard {
    private final int[][] marks;
    private int primeX = -1, primeY = -1;

    public MarksBoard(BoardBasic board) {
        marks = new int[board.getLenX()][board.getLenY()];
        clearAllMark();
    }

    public int getLenX() {
        return marks.length;
    }

    public int getLenY() {
        return marks[0].length;
    }

    public void clearAllMark() {
        for (int[] column : marks)
            Arrays.fill(column, -1);
        primeX = primeY = -1;
    }

    public void setMark(int x, int y, int power) {
        marks[x][y] = power;
    }

    /**
     * A null square (no square, as findBetween gives after the capture) is ignored.
     */
    public void setMark(Move1On2 m, int power) {
        if (m != null)
            setMark(m.getX(), m.getY(), power);
    }

    public void setMarks(Iterable<? extends Move1On2> squares, int power) {
        for (Move1On2 m : squares)
            setMark(m, power);
    }

    /**
     * Marks (x, y) with 100, the selected piece.
     */
    public void setPrimeMark(int x, int y) {
        setMark(x, y, 100);
        primeX = x;
        primeY = y;
    }

    public int getPrimeMarkX() {
        return primeX;
    }

    public int getPrimeMarkY() {
        return primeY;
    }

    /**
     * @return the mark, or -1 when there is none
     */
    public int getMark(int x, int y) {
        return marks[x][y];
    }

    public boolean isMark(int x, int y) {
        return marks[x][y] != -1;
    }

    /**
     * @return the mark, or 0 when there is none
     */
    public int getMarkPower(int x, int y) {
        return Math.max(marks[x][y], 0);
    }
}
