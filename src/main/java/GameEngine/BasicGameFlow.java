package GameEngine;

import GameEngine.Boards.Board;
import GameEngine.Games.GameBasic;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On1;
import GameEngine.Moves.Move2On2;
import GameEngine.Moves.MoveListOn2;

import java.util.ArrayList;

/**
 * A game of one kind with its players: makes the states (new, loaded, replayed) that run it.
 * The replay string is "player:move;..." where a move is "x" (Move1On1), "x1,y1,x2,y2"
 * (Move2On2) or "Lx,y,x,y,..." (MoveListOn2); a save string is "turn#board#replay".
 */
public abstract class BasicGameFlow<B extends Board, GuiData> {
    protected GameBasic<GuiData> game;
    protected Player[] players;
    protected PrinterFactory<GuiData> printerFactory;
    protected String gameStr;

    public BasicGameFlow(GameBasic<GuiData> game, Player[] players, PrinterFactory<GuiData> printerFactory, String gameStr) {
        this.game = game;
        this.players = players;
        this.printerFactory = printerFactory;
        this.gameStr = gameStr;
    }

    public abstract B initBoard();

    public abstract BasicGameState getState(B board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loaded);

    public BasicGameState newGame(GuiData guiData, EndGame endGame) {
        B board = initBoard();
        return getState(board, 0, new MarksBoard(board), guiData, endGame, false);
    }

    public BasicGameState loadGame(String save, GuiData guiData, EndGame endGame) {
        String[] parts = save.split("#", -1);
        B board = initBoard();
        board.readString(parts[1]);
        BasicGameState state = getState(board, Integer.parseInt(parts[0]), new MarksBoard(board), guiData, endGame, true);
        state.readReplay(parts[2]);
        return state;
    }

    /** A state on the start position for watching the recorded moves; nothing can be played. */
    public BasicGameState newReplay(String replay, GuiData guiData, EndGame endGame) {
        BasicGameState state = newGame(guiData, endGame);
        state.readReplay(replay);
        state.gameOver = true;
        return state;
    }

    static String moveToStr(Move m) {
        if (m instanceof Move1On1)
            return "" + ((Move1On1) m).getX();
        if (m instanceof Move2On2) {
            Move2On2 m2 = (Move2On2) m;
            return m2.getX1() + "," + m2.getY1() + "," + m2.getX2() + "," + m2.getY2();
        }
        MoveListOn2 list = (MoveListOn2) m;
        StringBuilder s = new StringBuilder("L");
        for (int i = 0; i < list.getSize(); i++)
            s.append(i == 0 ? "" : ",").append(list.getXInPlace(i)).append(',').append(list.getYInPlace(i));
        return s.toString();
    }

    static Move strToMove(String s) {
        boolean list = s.startsWith("L");
        String[] n = (list ? s.substring(1) : s).split(",");
        int[] v = new int[n.length];
        for (int i = 0; i < n.length; i++)
            v[i] = Integer.parseInt(n[i]);
        if (v.length == 1)
            return new Move1On1(v[0]);
        if (!list)
            return new Move2On2(v[0], v[1], v[2], v[3]);
        MoveListOn2 m = new MoveListOn2(v[0], v[1], v[2], v[3]);
        for (int i = 4; i < v.length; i += 2)
            m = m.addMove(v[i], v[i + 1]);
        return m;
    }

    /**
     * One running game: its board, marks, printer, whose turn it is and the moves made so far.
     */
    public abstract class BasicGameState {
        protected B board;
        protected int turn;
        protected MarksBoard markBoard;
        protected GamePrinter printer;
        protected GuiData guiData;
        protected EndGame endGame;
        protected boolean gameOver;
        protected int winner = -1;
        private final ArrayList<Integer> replayPlayers = new ArrayList<>();
        private final ArrayList<Move> replayMoves = new ArrayList<>();
        /** preEndTurn already recorded this turn's move. */
        private boolean recorded;
        private boolean replaying;

        public BasicGameState(B board, int turn, MarksBoard markBoard, GuiData guiData, EndGame endGame, boolean loaded) {
            this.board = board;
            this.turn = turn;
            this.markBoard = markBoard;
            this.guiData = guiData;
            this.endGame = endGame;
            this.printer = printerFactory.getPrinter(this, board, markBoard, gameStr, guiData);
        }

        /** Starts the turn of a human player: marks what can be played. */
        public abstract void startTurn(int turn);

        protected abstract void innerOnClick(int x, int y);

        /** Plays the move on the board with its movie. */
        public abstract void playMove(int player, Move move);

        /** Called once when the player can start playing; loaded tells a saved game. */
        public abstract void beginGame(boolean loaded);

        /** Marks the squares of a move (before it is played). */
        public abstract void markMove(int turn, Move move);

        /** Begins the game and lets the AIs play until a human's turn or the end. */
        public abstract void start(boolean loaded);

        protected void beforeEnd() {
        }

        protected String makeBoardString() {
            return turn + "#" + board.makeString() + "#" + replayToStr();
        }

        public boolean isPlayer() {
            return players[turn].type == PlayerType.HUMAN;
        }

        /** A tap on square (x, y); call it on the game thread. */
        public void onClick(int x, int y) {
            if (!gameOver && isPlayer())
                innerOnClick(x, y);
        }

        /** Records the move before the board changes; endTurn then does not record it again. */
        protected void preEndTurn(Move move) {
            if (!replaying) {
                record(move);
                recorded = true;
            }
        }

        void record(Move move) {
            if (recorded) {
                recorded = false;
                return;
            }
            replayPlayers.add(turn);
            replayMoves.add(move);
        }

        void finish(int winner) {
            gameOver = true;
            this.winner = winner;
            beforeEnd();
            endGame.endGame(winner);
        }

        public String getSaveString() {
            return makeBoardString();
        }

        public String replayToStr() {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < replayMoves.size(); i++)
                s.append(i == 0 ? "" : ";").append(replayPlayers.get(i)).append(':').append(moveToStr(replayMoves.get(i)));
            return s.toString();
        }

        void readReplay(String replay) {
            for (String step : replay.split(";")) {
                if (step.isEmpty())
                    continue;
                String[] p = step.split(":");
                replayPlayers.add(Integer.parseInt(p[0]));
                replayMoves.add(strToMove(p[1]));
            }
        }

        public int getReplaySize() {
            return replayMoves.size();
        }

        /**
         * Shows recorded move i on the board (moves 0 to i-1 already shown): its marks, then its
         * play.
         *
         * @return false past the end
         */
        public boolean replayStep(int i) {
            if (i >= replayMoves.size())
                return false;
            turn = replayPlayers.get(i);
            markBoard.clearAllMark();
            markMove(turn, replayMoves.get(i));
            replaying = true;
            playMove(turn, replayMoves.get(i));
            replaying = false;
            printer.remark();
            return true;
        }

        public boolean isGameOver() {
            return gameOver;
        }

        public int getWinner() {
            return winner;
        }

        public int getTurn() {
            return turn;
        }

        public B getBoard() {
            return board;
        }

        public MarksBoard getMarkBoard() {
            return markBoard;
        }

        public GamePrinter getPrinter() {
            return printer;
        }

        public Player[] getPlayers() {
            return players;
        }
    }
}
