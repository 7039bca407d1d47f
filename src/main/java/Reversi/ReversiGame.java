/*
 * Joins Reversi to the engine: one ReversiType of side 8 is kept, and a new ReversiRules is built
 * from it for each flow and for each AI. The game reports two players only, no features, a single
 * flow and board index 0. getFlow passes the players, features and type through typeToStr to make
 * the flow's game string.
 */
package Reversi;

import AIMinMax.MaxMinWithBoardGrade;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAIRandom;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

/**
 * Reversi for two players on one 8x8 square board; it offers no game features.
 */
public class ReversiGame<GuiData> extends Game<GuiData> {
    /**
     * Returned by getReversiType, so callers that build boards from it get the same board size as
     * the flows.
     */
    private ReversiType reversiType = new ReversiType(8);

    public ReversiGame() {
        super("Reversi");
    }

    public ReversiType getReversiType() {
        return reversiType;
    }

    @Override
    public int[] getCountPlayers() {
        return new int[]{2};
    }

    @Override
    public Feature[] getFeatures() {
        return new Feature[0];
    }

    @Override
    public BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] features, int type, PrinterFactory<GuiData> printerFactory) {
        return new ReversiFlow<GuiData>(this, players, new ReversiRules(reversiType), printerFactory, typeToStr(players, features, type));
    }

    @Override
    public PlayerType[] getPlayerTypes() {
        return PlayerType.all();
    }

    /**
     * EASY looks one move ahead and plays a random move half of the time, NORMAL searches 2 moves
     * and HARD 4; a corner is worth 10 pieces.
     */
    @Override
    public BoardGameAI<? extends Board> getAI(Player[] players, int[] features, int type, PlayerType aiType) {
        ReversiRules rules = new ReversiRules(reversiType);
        // One grade object serves every depth of the search for this AI.
        ReversiAIGrade grade = new ReversiAIGrade(rules, 10);
        if (aiType == PlayerType.EASY)
            return new BoardGameAIRandom<Board>(new MaxMinWithBoardGrade<Board>(grade, 1), new ReversiRandomAI(rules), 0.5);
        if (aiType == PlayerType.NORMAL)
            return new MaxMinWithBoardGrade<Board>(grade, 2);
        // Every level other than EASY and NORMAL reaches this line and gets the depth-4 search.
        return new MaxMinWithBoardGrade<Board>(grade, 4);
    }

    @Override
    public boolean isHaveMultiBoards() {
        return false;
    }

    @Override
    public int getCountFlow(int countPlayers, int[] features) {
        return 1;
    }

    @Override
    public int getDefultBoardIndex(int players, int[] features) {
        return 0;
    }
}
