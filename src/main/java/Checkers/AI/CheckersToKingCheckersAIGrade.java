/*
 * Supplies the piece values and a square-safety test used by a checkers board-grading AI built on
 * CheckersToKingAIGrade. canLiveHere returns false when the square can be jumped, either by an
 * adjacent enemy soldier along one of its walking directions or by an enemy piece of type 1 along
 * one of its king directions, each needing an empty landing square. The value hooks return fixed
 * numbers, and the king value also grows with the board height.
 */
package Checkers.AI;

import Checkers.CheckersType;

import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.Moves.Move1On2;

public class CheckersToKingCheckersAIGrade extends CheckersToKingAIGrade {

	public CheckersToKingCheckersAIGrade(CheckersType checkersType) {
		super(checkersType);
	}

	@Override
	protected boolean canLiveHere(BoardWithOtherCounter board, int player, int x, int y) {
		// an enemy soldier next to this square can jump over it into an empty square.
		int otherPlayer=rules.nextTurn(player);
		// For each direction index, dir and dir2 are the neighbours on the two sides of (x, y),
		// picked by flipping the forward flag; a null neighbour skips that direction.
		int[] directions = rules.getDirectionsIndex(otherPlayer, CheckersType.moveTypeSoldWalk);
		boolean[] directionsForward = rules.getDirectionsForward(otherPlayer, CheckersType.moveTypeSoldWalk);
		for (int i = 0; i < directions.length; i++) {
			Move1On2 dir=board.getNeighbor(x, y, directions[i], !directionsForward[i]);
			if(dir!=null) {
				Move1On2 dir2=board.getNeighbor(x, y, directions[i], directionsForward[i]);
				if(dir2!=null) {
					// Enemy soldier on one side and an empty square (-1) on the other means this
					// square can be captured.
					if(board.getPlayer(dir)==otherPlayer && board.getPlayer(dir2)==-1)
						return false;
				}
			}
		}
		// an enemy piece of type 1 on the other side can jump over this square.
		directions = rules.getDirectionsIndex(otherPlayer, CheckersType.moveTypeKing);
		directionsForward = rules.getDirectionsForward(otherPlayer, CheckersType.moveTypeKing);
		for (int i = 0; i < directions.length; i++) {
			Move1On2 dir=board.getNeighbor(x, y, directions[i], !directionsForward[i]);
			if(dir!=null) {
				Move1On2 dir2=board.getNeighbor(x, y, directions[i], directionsForward[i]);
				if(dir2!=null) {
					// The sides are swapped here, and only a piece of type 1 on dir2 counts as a
					// threat.
					if(board.getPlayer(dir2)==otherPlayer && board.getPlayer(dir)==-1 && (board.getType(dir2)==1))
						return false;
				}
			}
		}
		return true;
	}

	@Override
	protected int kingValue(boolean oneWay) {
		// For example, a board of 8 rows gives 40 + 8 * 2 = 56, or 55 when oneWay is true.
		return  40-(oneWay?1:0)+(type.initBoard().getLenY()
				* forwardValue());
	}

	@Override
	protected int forwardValue() {
		return 2;
	}

	@Override
	protected int haveWayValue() {
		return 10;
	}

	@Override
	protected int soldValue(boolean isInEdge, boolean isInFirstLine) {
		// A soldier is worth 23, or 24 when it is on an edge or in the first line.
		return 23 + (isInEdge | isInFirstLine ? 1 : 0);
	}

}
