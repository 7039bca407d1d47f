/*
 * Describes the game to the engine: two players, a board type, a column count and a column length.
 * It builds the rules with a row length of 4, and from them the flow and the AI. With no argument
 * both square and hexagonal boards are offered, and feature 0 is the board type. Given one type,
 * that feature is dropped and the other feature indices shift down by one.
 */
package SelvoNo;

import AIMinMax.MaxMinWithBoardGrade;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAIRandom;
import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureBoardType;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

import java.util.Vector;

public class SelvoNoGame<GuiData> extends Game<GuiData> {

    public static final int typeNormal = 0;
    public static final int typeHex = 1;
    private int types[] = new int[]{typeNormal,typeHex};

    public SelvoNoGame() {
        super("Four In A Row");
    }
    public SelvoNoGame(int type) {
        super(getName(type));
        types = new int[]{type};
    }

    @Override
    public int[] getCountPlayers() {
        return new int[]{2};
    }

    @Override
    public Feature[] getFeatures() {
        // A feature index i gives i+6 columns here and i+5 rows below. The default index 1 gives 7
        // columns and 6 rows.
        String[] ns = {"6","7","8"};
        FeatureStr f1 = new FeatureStr("Numbers of Column",ns,1);


        String[] ls = {"5","6","7","8"};
        FeatureStr f2 = new FeatureStr("Column Length",ls,1);
        if (types.length == 1)
            return new Feature[]{f1,f2};

        FeatureBoardType f0 = new FeatureBoardType(new int[] {typeNormal,typeHex},0);

        return new Feature[]{f0,f1,f2};
    }

    @Override
    public BasicGameFlow<?,GuiData> getFlow(Player[] players, int[] features, int boardIndex, PrinterFactory<GuiData> guiCreator) {
        SelvoNoRules rules = new SelvoNoRules(getBoardType(features),4);
        return new SelvoNoFlow<GuiData>(this,players,rules,guiCreator,typeToStr(players,features,boardIndex));
    }

    @Override
    public PlayerType[] getPlayerTypes() {
        return PlayerType.all();
    }

    @Override
    public int getCountFlow(int countPlayers, int[] features) {
        return 1;
    }

    @Override
    public boolean isHaveMultiBoards() {
        return false;
    }

    @Override
    public BoardGameAI<?extends Board> getAI(Player[] players, int[] features, int boardIndex, PlayerType type) {

        // Uses the same column count as getBoardType, picking the index by whether a board-type
        // feature exists.
        int lenx = features[(types.length==1?0:1)] +6;

        BoardType boardType = getBoardType(features);



        SelvoNoRules rules = new SelvoNoRules(boardType,4);

        // Easy play combines the random picker and the simple rule-based AI through
        // BoardGameAIRandom, passing 0.25.
        if (type == PlayerType.EASY) return new BoardGameAIRandom<>(new SelvoNoRandomAI(),new SelvoNoSimpleAI(rules),0.25);
        if (type == PlayerType.NORMAL)
        {
            // Normal play favours columns c+2 and c-1 in lastBonus. With 7 columns, c is 3, so
            // these are columns 5 and 2. Its victoryPoint, victoryPointAboveEnemy and
            // twoVictoryPoint weights are all 2.
            Vector<Integer> defult = new Vector<Integer>();
            int c = lenx/2;
            defult.add(c+2);
            defult.add(c-1);


            return new MaxMinWithBoardGrade<>(new SelvoNoAIGrade(boardType,getDistanceInY(features),2,2,2,defult),2);
        }
        // Hard play uses the grader's defaults: weights 5, 2 and 20, and a single favoured column
        // at the centre.
        if (type == PlayerType.HARD) return new MaxMinWithBoardGrade<>(new SelvoNoAIGrade(boardType,getDistanceInY(features)),3);

        // Any other player type gets no AI.
        return null;
    }

    private int getDistanceInY(int[] features){
        // Hexagonal boards are built with twice as many rows, so squares that stack in a line are
        // two rows apart.
        if (getType(features) == typeHex)
            return 2;
        return 1;
    }

    private int getType(int[] f){
        // With a single fixed type the features hold no type index.
        if (types.length == 1)
            return types[0];
        return types[f[0]];
    }

    public BoardType getBoardType(int[] features) {
        int lenx;
        int leny;
        if (types.length == 1)
        {
            lenx = features[0] +6;
            leny = features[1] +5;
        }
        else {
            lenx = features[1] +6;
            leny = features[2] +5;
        }
        if (getType(features) == typeHex)
            return new BoardTypeHexagon2(lenx,2*leny,false);
        return new BoardTypeSquare(lenx,leny,true);
    }


    private static String getName(int type) {
        if (type == typeHex)
            return "Four In A Row Hexagonal";
        return "Four In A Row";
    }

    @Override
    public int getDefultBoardIndex(int countPlayers, int[] features) {
        return 0;
    }







}
