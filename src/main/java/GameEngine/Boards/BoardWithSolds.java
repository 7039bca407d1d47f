package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A board that also keeps, for each player, the list of squares holding that player's pieces,
 * so the pieces can be visited without scanning the board.
 */
public class BoardWithSolds extends Board {
    private LinkedList<Move1On2>[] solds;

    /**
     * @param countPlayers   the number of players
     * @param soldsPerPlayer the pieces each player gets (the lists grow as pieces are set)
     */
    public BoardWithSolds(BoardType boardType, int countPlayers, int soldsPerPlayer) {
        super(boardType);
        initSolds(countPlayers);
    }

    public BoardWithSolds(BoardWithSolds board) {
        super(board);
        initSolds(board.solds.length);
    }

    @Override
    public BoardWithSolds copy() {
        return new BoardWithSolds(this);
    }

    /**
     * Builds the lists from the squares.
     */
    @SuppressWarnings("unchecked")
    private void initSolds(int countPlayers) {
        solds = new LinkedList[countPlayers];
        for (int p = 0; p < countPlayers; p++)
            solds[p] = new LinkedList<>();
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                if (players[x][y] != -1)
                    solds[players[x][y]].add(new Move1On2(x, y));
    }

    /**
     * The squares of the player's pieces.
     */
    public Iterator<Move1On2> getSoldsIterator(int player) {
        return solds[player].iterator();
    }

    @Override
    public void setSold(int x, int y, int player, int type) {
        removeSold(x, y);
        super.setSold(x, y, player, type);
        if (player != -1)
            solds[player].add(new Move1On2(x, y));
    }

    public void setSold(Move1On2 m, int player) {
        setSold(m.getX(), m.getY(), player, 0);
    }

    @Override
    public void removeSold(int x, int y) {
        if (players[x][y] != -1)
            solds[players[x][y]].remove(new Move1On2(x, y));
        super.removeSold(x, y);
    }

    public void moveSold(Move2On2 move) {
        moveSold(move.getFirstMove1On2(), move.getSecMove1On2());
    }

    @Override
    public void readString(String s) {
        super.readString(s);
        initSolds(solds.length);
    }
}
