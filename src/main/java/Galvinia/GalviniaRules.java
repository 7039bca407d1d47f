package Galvinia;

import AIMinMax.Actions.Action;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;

/**
 * Rules of Galvinia (hexagonal board) and Ataxx (square board) for 2 or 3 players. A move
 * (Move2On2) takes an own piece to an empty square one step away, where it is copied, or two
 * steps away, where it jumps; every enemy piece next to the landing square becomes the mover's.
 * A player with no move passes; the game ends when the board is full, only one player has pieces
 * or nobody can move.
 */
public class GalviniaRules extends BoardGameRules<Board> {
    private BoardType boardType;

    public GalviniaRules(BoardType boardType, int countPlayers) {
        super(countPlayers);
        this.boardType = boardType;
    }

    /**
     * The four corners in cyclic order: top left, top right, bottom right, bottom left.
     */
    public Move1On2[] corners() {
        int lastX = boardType.getLenX() - 1;
        int top = 0;
        int bottom = boardType.getLenY() - 1;
        // On the hexagonal board a column may start one row lower or end one row higher.
        while (!boardType.inRange(0, top) || !boardType.inRange(lastX, top))
            top++;
        while (!boardType.inRange(0, bottom) || !boardType.inRange(lastX, bottom))
            bottom--;
        return new Move1On2[]{new Move1On2(0, top), new Move1On2(lastX, top),
                new Move1On2(lastX, bottom), new Move1On2(0, bottom)};
    }

    /**
     * Corner k holds a piece of player k % countPlayers; the last (4 % countPlayers) corners stay
     * empty.
     */
    @Override
    public Board initBoard() {
        Board board = new Board(boardType);
        Move1On2[] corners = corners();
        for (int k = 0; k < 4 - 4 % countPlayers; k++)
            board.setSold(corners[k].getX(), corners[k].getY(), k % countPlayers);
        return board;
    }

    /**
     * The squares exactly two steps from (x,y).
     */
    private LinkedHashSet<Move1On2> secondNeighbors(Board board, int x, int y) {
        LinkedHashSet<Move1On2> first = board.getNeighbors(x, y);
        LinkedHashSet<Move1On2> ans = new LinkedHashSet<>();
        for (Move1On2 n : first)
            ans.addAll(board.getNeighbors(n.getX(), n.getY()));
        ans.removeAll(first);
        ans.remove(new Move1On2(x, y));
        return ans;
    }

    private LinkedList<Move1On2> empty(Board board, HashSet<Move1On2> squares) {
        LinkedList<Move1On2> ans = new LinkedList<>();
        for (Move1On2 m : squares)
            if (board.getPlayer(m) == -1)
                ans.add(m);
        return ans;
    }

    /**
     * Where the piece on (x,y) is copied to.
     */
    public LinkedList<Move1On2> copyTargets(Board board, int x, int y) {
        return empty(board, board.getNeighbors(x, y));
    }

    /**
     * Where the piece on (x,y) jumps to.
     */
    public LinkedList<Move1On2> jumpTargets(Board board, int x, int y) {
        return empty(board, secondNeighbors(board, x, y));
    }

    public boolean isJump(Board board, Move2On2 move) {
        return !board.getNeighbors(move.getX1(), move.getY1()).contains(move.getSecMove1On2());
    }

    /**
     * The enemy pieces next to (x,y), which a piece of player landing there takes.
     */
    public LinkedList<Move1On2> toConvert(Board board, int player, int x, int y) {
        LinkedList<Move1On2> ans = new LinkedList<>();
        for (Move1On2 n : board.getNeighbors(x, y))
            if (board.getPlayer(n) != -1 && board.getPlayer(n) != player)
                ans.add(n);
        return ans;
    }

    private boolean canMove(Board board, int player, int x, int y) {
        return board.inRange(x, y) && board.getPlayer(x, y) == player
                && (!copyTargets(board, x, y).isEmpty() || !jumpTargets(board, x, y).isEmpty());
    }

    /**
     * The pieces of player that have a move.
     */
    public LinkedList<Move1On2> movablePieces(Board board, int player) {
        LinkedList<Move1On2> ans = new LinkedList<>();
        for (int x = 0; x < board.getLenX(); x++)
            for (int y = 0; y < board.getLenY(); y++)
                if (canMove(board, player, x, y))
                    ans.add(new Move1On2(x, y));
        return ans;
    }

    /**
     * Every move of player for the search: one copy per reachable square (copies from different
     * pieces to one square end the same) and every jump.
     */
    public LinkedList<Action<Board>> turnActions(Board board, int player) {
        LinkedList<Action<Board>> ans = new LinkedList<>();
        HashSet<Move1On2> copied = new HashSet<>();
        for (Move1On2 from : movablePieces(board, player)) {
            for (Move1On2 to : copyTargets(board, from.getX(), from.getY()))
                if (copied.add(to))
                    ans.add(new GalviniaAction(from, to, false, player, this));
            for (Move1On2 to : jumpTargets(board, from.getX(), from.getY()))
                ans.add(new GalviniaAction(from, to, true, player, this));
        }
        return ans;
    }

    @Override
    public int canPlay(Board board, int player) {
        for (int x = 0; x < board.getLenX(); x++)
            for (int y = 0; y < board.getLenY(); y++)
                if (canMove(board, player, x, y))
                    return 0;
        return 1;
    }

    @Override
    public boolean isEnd(Board board, int player) {
        if (board.countSold(-1) == 0)
            return true;
        int withPieces = 0;
        boolean canMove = false;
        for (int p = 0; p < countPlayers; p++) {
            if (board.countSold(p) > 0)
                withPieces++;
            canMove |= canPlay(board, p) == 0;
        }
        return withPieces <= 1 || !canMove;
    }

    /**
     * Most pieces wins; -1 when the most is shared.
     */
    @Override
    public int winner(Board board, int player) {
        int best = -1;
        int bestCount = -1;
        for (int p = 0; p < countPlayers; p++) {
            int count = board.countSold(p);
            if (count > bestCount) {
                best = p;
                bestCount = count;
            } else if (count == bestCount) {
                best = -1;
            }
        }
        return best;
    }

    @Override
    public void playTurn(Board board, int player, Move move) {
        Move2On2 m = (Move2On2) move;
        if (isJump(board, m))
            board.removeSold(m.getX1(), m.getY1());
        board.setSold(m.getX2(), m.getY2(), player);
        for (Move1On2 n : toConvert(board, player, m.getX2(), m.getY2()))
            board.setSold(n.getX(), n.getY(), player);
    }
}
