/*
 * Mixes two computer players: each call draws a new random number and hands the whole choice to
 * one of them.
 */
package GameEngine.AI;

import GameEngine.Moves.Move;

/**
 * Plays first with probability p, otherwise second.
 */
public class BoardGameAIRandom<B> implements BoardGameAI<B> {
    private BoardGameAI first, second;
    private double p;

    public BoardGameAIRandom(BoardGameAI<? extends B> first, BoardGameAI<? extends B> second, double p) {
        this.first = first;
        this.second = second;
        this.p = p;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Move aiPlay(B board, int player) {
        // With p = 0 second always plays; with p = 1 first always does.
        return (Math.random() < p ? first : second).aiPlay(board, player);
    }
}
