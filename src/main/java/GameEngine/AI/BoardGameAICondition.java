package GameEngine.AI;

import GameEngine.Moves.Move;

/**
 * Plays first while condition holds for the board and player, otherwise second.
 */
public abstract class BoardGameAICondition<B> implements BoardGameAI<B> {
    private BoardGameAI<B> first, second;

    protected BoardGameAICondition(BoardGameAI<B> first, BoardGameAI<B> second) {
        this.first = first;
        this.second = second;
    }

    protected abstract boolean condition(B board, int player);

    @Override
    public Move aiPlay(B board, int player) {
        return (condition(board, player) ? first : second).aiPlay(board, player);
    }
}
