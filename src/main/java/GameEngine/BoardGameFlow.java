package GameEngine;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Games.GameBasic;
import GameEngine.Games.GameDetails;
import GameEngine.Moves.Move;

/**
 * A board game run by its rules: after each move the next player is found, AIs play by
 * themselves and a human gets startTurn.
 */
public abstract class BoardGameFlow<B extends Board, R extends BoardGameRules<B>, GuiData> extends BasicGameFlow<B, GuiData> {
    protected R rules;
    /** The AI of each player, made when it first plays. */
    private BoardGameAI[] ais;

    public BoardGameFlow(GameBasic<GuiData> game, Player[] players, R rules, PrinterFactory<GuiData> printerFactory, String gameStr) {
        super(game, players, printerFactory, gameStr);
        this.rules = rules;
        this.ais = new BoardGameAI[players.length];
    }

    @Override
    public B initBoard() {
        return rules.initBoard();
    }

    private BoardGameAI getAI(int player) {
        if (ais[player] == null) {
            GameDetails d = game.strToGameDetails(gameStr);
            ais[player] = game.getAI(players, d.getFeatures(), d.getIndex(), players[player].type);
        }
        return ais[player];
    }

    public abstract class BoardGameState extends BasicGameState {
        protected R rules = BoardGameFlow.this.rules;

        public BoardGameState(B board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loaded) {
            super(board, turn, markBoard, guiData, endGame, loaded);
        }

        @Override
        public void start(boolean loaded) {
            beginGame(loaded);
            if (!gameOver && !isPlayer())
                playAIs();
        }

        /** Ends the turn of the current player, who played move. */
        public void endTurn(Move move) {
            record(move);
            if (nextPlayer())
                playAIs();
        }

        /**
         * After a move of turn: ends the game or passes the turn on.
         *
         * @return true when an AI is to play
         */
        private boolean nextPlayer() {
            if (rules.isEnd(board, turn)) {
                finish(rules.winner(board, turn));
                return false;
            }
            int last = turn;
            turn = rules.nextTurn(turn);
            for (int i = 0; rules.canPlay(board, turn) != 0; i++) {
                if (rules.whatDoInCanotPlay() == 1) {
                    finish(last);
                    return false;
                }
                if (i == players.length) {
                    finish(rules.winner(board, turn));
                    return false;
                }
                turn = rules.nextTurn(turn);
            }
            if (isPlayer()) {
                startTurn(turn);
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        private void playAIs() {
            do {
                Move move = getAI(turn).aiPlay(board.copy(), turn);
                playMove(turn, move);
                record(move);
                // a game left (its thread interrupted) stops before the next AI's move
            } while (nextPlayer() && !Thread.currentThread().isInterrupted());
        }
    }
}
