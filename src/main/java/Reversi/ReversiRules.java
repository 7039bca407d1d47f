package Reversi;

import AIMinMax.Actions.Action;

import GameEngine.BoardGameRules;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;
import GameEngine.Moves.Move1On2;

import java.util.LinkedList;

/**
 * Reversi rules for two players. A move (a Move1On1 holding the square index x + y * lenX) puts a
 * piece on an empty square that closes at least one straight line of enemy pieces; those pieces
 * flip. A player with no move passes, and the game ends when neither player can move.
 */
public class ReversiRules extends BoardGameRules<Board> {
    private ReversiType type;
    private int lenX;

    public ReversiRules(ReversiType type) {
        super(2);
        this.type = type;
        this.lenX = type.getBoardType().getLenX();
    }

    @Override
    public Board initBoard() {
        return type.initBoard();
    }

    /**
     * The enemy pieces that a piece of player on (x,y) would flip, along every direction of the
     * board; empty when (x,y) is taken or closes no line.
     */
    public LinkedList<Move1On2> toFlip(Board board, int player, int x, int y) {
        LinkedList<Move1On2> ans = new LinkedList<>();
        if (!board.isEmpty(x, y))
            return ans;
        for (int dir = 0; dir < board.getCountDirections(); dir++) {
            for (int f = 0; f < 2; f++) {
                LinkedList<Move1On2> line = new LinkedList<>();
                Move1On2 n = board.getNeighbor(x, y, dir, f == 0);
                while (n != null && board.getPlayer(n) != -1 && board.getPlayer(n) != player) {
                    line.add(n);
                    n = board.getNeighbor(n, dir, f == 0);
                }
                // The line counts only when one of the player's own pieces closes it.
                if (n != null && board.getPlayer(n) == player)
                    ans.addAll(line);
            }
        }
        return ans;
    }

    /**
     * Every square where player can move.
     */
    public LinkedList<Move1On2> allMoves(Board board, int player) {
        LinkedList<Move1On2> ans = new LinkedList<>();
        for (int x = 0; x < board.getLenX(); x++)
            for (int y = 0; y < board.getLenY(); y++)
                if (!toFlip(board, player, x, y).isEmpty())
                    ans.add(new Move1On2(x, y));
        return ans;
    }

    public LinkedList<Action<Board>> turnActions(Board board, int player) {
        LinkedList<Action<Board>> ans = new LinkedList<>();
        for (Move1On2 m : allMoves(board, player))
            ans.add(new ReversiAction(m.getX(), m.getY(), player, this));
        return ans;
    }

    public Move toMove(int x, int y) {
        return new Move1On1(x + y * lenX);
    }

    public Move1On2 toSquare(Move move) {
        int i = ((Move1On1) move).getX();
        return new Move1On2(i % lenX, i / lenX);
    }

    @Override
    public int canPlay(Board board, int player) {
        for (int x = 0; x < board.getLenX(); x++)
            for (int y = 0; y < board.getLenY(); y++)
                if (!toFlip(board, player, x, y).isEmpty())
                    return 0;
        return 1;
    }

    @Override
    public boolean isEnd(Board board, int player) {
        return canPlay(board, 0) != 0 && canPlay(board, 1) != 0;
    }

    /**
     * More pieces wins; -1 on a draw.
     */
    @Override
    public int winner(Board board, int player) {
        int count0 = board.countSold(0);
        int count1 = board.countSold(1);
        if (count0 == count1)
            return -1;
        return count0 > count1 ? 0 : 1;
    }

    @Override
    public void playTurn(Board board, int player, Move move) {
        Move1On2 m = toSquare(move);
        for (Move1On2 f : toFlip(board, player, m.getX(), m.getY()))
            board.setSold(f.getX(), f.getY(), player);
        board.setSold(m.getX(), m.getY(), player);
    }
}
