/*
 * Plugs Galvinia and Ataxx into the game engine as one game. Its single feature picks the board:
 * hexagonal, or 7x7 square. Both the game flow and the AI build their own GalviniaRules on that
 * board for the number of players. The AI levels differ only in search depth and in mixing in
 * random moves.
 */
package Galvinia;

import AIMinMax.MaxMinWithBoardGrade;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAIRandom;
import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

/**
 * Galvinia (hexagonal board) and Ataxx (7x7 square board) as one game for 2 or 3 players; the
 * feature "Game" chooses between them.
 */
public class GalviniaAllGames<GuiData> extends Game<GuiData> {
    /**
     * Values of the "Game" feature, in the order of its option names; galvinia is the default.
     */
    public static final int galvinia = 0;
    public static final int ataxx = 1;

    public GalviniaAllGames() {
        super("Galvinia And Ataxx");
    }

    @Override
    public int[] getCountPlayers() {
        // With three players initBoard leaves one of the four corners empty, since 4 % 3 = 1.
        return new int[]{2, 3};
    }

    @Override
    public Feature[] getFeatures() {
        return new Feature[]{new FeatureStr("Game", new String[]{"Galvinia", "Ataxx"}, galvinia)};
    }

    public BoardType getBoardType(int[] features) {
        // features[0] is the "Game" feature, the only one getFeatures returns; any value other
        // than ataxx gives the hexagonal board.
        if (features[0] == ataxx)
            return new BoardTypeSquare(7, 7, true);
        return new BoardTypeHexagon2(7, 14, true);
    }

    @Override
    public BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] features, int type, PrinterFactory<GuiData> printerFactory) {
        GalviniaRules rules = new GalviniaRules(getBoardType(features), players.length);
        return new GalviniaFlow<GuiData>(this, players, rules, printerFactory, typeToStr(players, features, type));
    }

    @Override
    public PlayerType[] getPlayerTypes() {
        return PlayerType.all();
    }

    /**
     * EASY looks one move ahead and plays a random move half of the time, NORMAL looks one move
     * ahead and HARD two.
     */
    @Override
    public BoardGameAI<? extends Board> getAI(Player[] players, int[] features, int type, PlayerType aiType) {
        GalviniaRules rules = new GalviniaRules(getBoardType(features), players.length);
        GalviniaAIGrade grade = new GalviniaAIGrade(rules, players.length);
        if (aiType == PlayerType.EASY)
            return new BoardGameAIRandom<Board>(new MaxMinWithBoardGrade<Board>(grade, 1), new GalviniaRandomAI(rules), 0.5);
        if (aiType == PlayerType.NORMAL)
            return new MaxMinWithBoardGrade<Board>(grade, 1);
        // Any type other than EASY or NORMAL gets the two-move search.
        return new MaxMinWithBoardGrade<Board>(grade, 2);
    }

    @Override
    public boolean isHaveMultiBoards() {
        return false;
    }

    /**
     * One flow per game, shown on board index 0.
     */
    @Override
    public int getCountFlow(int countPlayers, int[] features) {
        return 1;
    }

    @Override
    public int getDefultBoardIndex(int countPlayers, int[] features) {
        return 0;
    }
}
