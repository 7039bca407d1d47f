/*
 * Grades a position by reachable territory plus material. For each side it counts the distinct
 * cells its pieces could walk to through empty cells that canLiveHere accepts, then adds one point
 * per soldier and two per king. The score is this player's total minus the opponent's.
 */
package Checkers.AI;

import Checkers.CheckersType;

import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

public class CheckersKingAIGrade extends CheckersToKingCheckersAIGrade {

    public CheckersKingAIGrade(CheckersType type) {
        super(type);
    }

    /**
     * Flood fill over empty cells that canLiveHere allows. Each piece's fill has its own seen
     * array, so a cell reached by another piece does not stop it; the shared territory array means
     * each cell is counted once.
     */
    private void markHisTeretory(BoardWithOtherCounter b, int player, boolean[][] teretory, boolean[][] seen, int x, int y, int[] directions, boolean[] directionsForward) {
        if (canLiveHere(b, player, x, y)) {
            teretory[x][y] = true;
            seen[x][y] = true;
            for (int i = 0; i < directions.length; i++) {
                Move1On2 p = b.getNeighbor(x, y, directions[i], directionsForward[i]);
                if (p != null && !seen[p.getX()][p.getY()] & b.getPlayer(p) == -1) {
                    markHisTeretory(b, player, teretory, seen, p.getX(), p.getY(), directions, directionsForward);
                }
            }
        }
    }

    /**
     * Each piece floods with its own directions, soldier or king, and a fresh seen array. The fill
     * starts on the piece's own square, so that square counts if canLiveHere accepts it.
     */
    private int teretory(BoardWithOtherCounter b, int player) {
        boolean[][] teretory = new boolean[boardLenX][boardLenY];
        for (int x = 0; x < boardLenX; x++) {
            for (int y = 0; y < boardLenY; y++) {
                if (b.inRange(x, y) && b.getPlayer(x, y) == player) {
                    int moveType = b.getType(x, y) == 0 ? CheckersType.moveTypeSoldWalk : CheckersType.moveTypeKing;
                    markHisTeretory(b, player, teretory, new boolean[boardLenX][boardLenY], x, y, rules.getDirectionsIndex(player, moveType), rules.getDirectionsForward(player, moveType));
                }
            }
        }
        int countOfTeretory = 0;
        for (int x = 0; x < boardLenX; x++) {
            for (int y = 0; y < boardLenY; y++) {
                if (teretory[x][y]) {
                    countOfTeretory++;
                }
            }
        }
        return countOfTeretory;
    }

    @Override
    protected int baseGrade(BoardWithOtherCounter b, int player) {
        int secPlayer = rules.nextTurn(player);

        // For example, territory 5 against 3, soldiers 4 against 4, and kings 1 against 0 give 2 +
        // 0 + 2 = 4.
        return teretory(b, player) - teretory(b, secPlayer)
                + b.countSold(player, 0) - b.countSold(secPlayer, 0)
                + 2 * b.countSold(player, 1) - 2 * b.countSold(secPlayer, 1);
    }

}
