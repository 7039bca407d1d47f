package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

/**
 * A board of a BoardType holding on each square a player (-1 when empty) and a piece type.
 * Geometry (neighbours, lines) comes from the BoardType.
 */
public class Board implements BoardBasic {
    protected final BoardType boardType;
    protected int[][] players;
    protected int[][] types;

    public Board(BoardType boardType) {
        this.boardType = boardType;
        players = new int[boardType.getLenX()][boardType.getLenY()];
        types = new int[boardType.getLenX()][boardType.getLenY()];
        for (int[] column : players)
            java.util.Arrays.fill(column, -1);
    }

    /**
     * An independent copy of board.
     */
    public Board(Board board) {
        this.boardType = board.boardType;
        players = new int[getLenX()][];
        types = new int[getLenX()][];
        copyFrom(board);
    }

    public Board copy() {
        return new Board(this);
    }

    /**
     * Copies the squares of board (of the same type) into this board.
     */
    protected void copyFrom(Board board) {
        for (int x = 0; x < getLenX(); x++) {
            players[x] = board.players[x].clone();
            types[x] = board.types[x].clone();
        }
    }

    @Override
    public BoardType getBoardType() {
        return boardType;
    }

    @Override
    public int getLenX() {
        return boardType.getLenX();
    }

    @Override
    public int getLenY() {
        return boardType.getLenY();
    }

    @Override
    public boolean inRange(int x, int y) {
        return boardType.inRange(x, y);
    }

    public boolean inRange(Move1On2 m) {
        return inRange(m.getX(), m.getY());
    }

    @Override
    public boolean isEmpty(int x, int y) {
        return players[x][y] == -1;
    }

    @Override
    public int getPlayer(int x, int y) {
        return players[x][y];
    }

    public int getPlayer(Move1On2 m) {
        return getPlayer(m.getX(), m.getY());
    }

    @Override
    public int getType(int x, int y) {
        return types[x][y];
    }

    public int getType(Move1On2 m) {
        return getType(m.getX(), m.getY());
    }

    public int getCountDirections() {
        return boardType.getCountDirections();
    }

    /**
     * Puts a piece of the player with the given type on (x, y), replacing what was there.
     */
    public void setSold(int x, int y, int player, int type) {
        players[x][y] = player;
        types[x][y] = type;
    }

    public void setSold(int x, int y, int player) {
        setSold(x, y, player, 0);
    }

    public void setSold(Move1On2 m, int player, int type) {
        setSold(m.getX(), m.getY(), player, type);
    }

    public void removeSold(int x, int y) {
        players[x][y] = -1;
        types[x][y] = 0;
    }

    public void removeSold(Move1On2 m) {
        removeSold(m.getX(), m.getY());
    }

    public void changeType(int x, int y, int type) {
        types[x][y] = type;
    }

    public void changeType(Move1On2 m, int type) {
        changeType(m.getX(), m.getY(), type);
    }

    public void changeTypes(Collection<Move1On2> squares, int type) {
        for (Move1On2 m : squares)
            changeType(m, type);
    }

    /**
     * Moves the piece on from, with its type, to to.
     */
    public void moveSold(Move1On2 from, Move1On2 to) {
        int player = getPlayer(from), type = getType(from);
        removeSold(from);
        setSold(to, player, type);
    }

    /**
     * @param player a player, or -1 to count the empty squares
     */
    public int countSold(int player) {
        int count = 0;
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                if (players[x][y] == player && inRange(x, y))
                    count++;
        return count;
    }

    public int countSold(int player, int type) {
        int count = 0;
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                if (players[x][y] == player && types[x][y] == type && inRange(x, y))
                    count++;
        return count;
    }

    public Move1On2 getNeighbor(int x, int y, int dir, boolean forward) {
        return boardType.getNeighbor(x, y, dir, forward);
    }

    public Move1On2 getNeighbor(Move1On2 m, int dir, boolean forward) {
        return getNeighbor(m.getX(), m.getY(), dir, forward);
    }

    /**
     * The squares one step from (x, y) along every direction of the board.
     */
    public LinkedHashSet<Move1On2> getNeighbors(int x, int y) {
        LinkedHashSet<Move1On2> ans = new LinkedHashSet<>();
        for (int dir = 0; dir < getCountDirections(); dir++)
            for (int f = 0; f < 2; f++) {
                Move1On2 n = getNeighbor(x, y, dir, f == 0);
                if (n != null)
                    ans.add(n);
            }
        return ans;
    }

    /**
     * The squares from (x, y) along axis dir, (x, y) first; goTowards true walks forward.
     */
    public Iterator<Move1On2> getDirectionsIterator(int x, int y, int dir, boolean goTowards) {
        return boardType.getDirectionsIterator(x, y, dir, goTowards);
    }

    public Iterator<Move1On2> getDirectionsIterator(Move1On2 start, int dir, boolean goTowards) {
        return getDirectionsIterator(start.getX(), start.getY(), dir, goTowards);
    }

    /**
     * As the boolean form with reverse 0 = forward and 1 = backward.
     */
    public Iterator<Move1On2> getDirectionsIterator(int x, int y, int dir, int reverse) {
        return getDirectionsIterator(x, y, dir, reverse == 0);
    }

    @Override
    public Iterator<Move1On2> getDirectionsIterator(Move1On2 start, int dir, int reverse) {
        return getDirectionsIterator(start.getX(), start.getY(), dir, reverse);
    }

    /**
     * @see BoardType#getDirectionStart(boolean)
     */
    public Vector<Vector<Move1On2>> getDirectionStart(boolean goTowards) {
        return boardType.getDirectionStart(goTowards);
    }

    @Override
    public Vector<Vector<Vector<Move1On2>>> getAllDirectionsStart() {
        return boardType.getAllDirectionsStart();
    }

    /**
     * The squares as "player,type," for each x and then each y (no '#', ';' or ':').
     */
    public String makeString() {
        StringBuilder s = new StringBuilder();
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                s.append(players[x][y]).append(',').append(types[x][y]).append(',');
        return s.toString();
    }

    /**
     * Reads makeString's output back into this board (of the same type and size).
     */
    public void readString(String s) {
        String[] parts = s.split(",");
        int i = 0;
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++) {
                players[x][y] = Integer.parseInt(parts[i++]);
                types[x][y] = Integer.parseInt(parts[i++]);
            }
    }
}
