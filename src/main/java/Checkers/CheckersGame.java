/*
 * Describes the checkers game to the engine: the board type and size features a player can select,
 * the flow built from the chosen features, and the AI used for each player level. An instance
 * covers both board types or, when built with one type, only that type, and the layout of the
 * features array depends on which. The chosen features become a CheckersType that the rules and
 * the AI grading share.
 */
package Checkers;

import AIMinMax.MaxMinWithBoardGrade;

import Checkers.AI.CheckersKingAIGrade;
import Checkers.AI.CheckersRandomAI;
import Checkers.AI.CheckersToKingCheckersAIGrade;
import Checkers.AI.CheckersTypeAINoMoreThenXSold;

import GameEngine.AI.BoardGameAI;
import GameEngine.AI.BoardGameAIRandom;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureBoardType;
import GameEngine.Features.FeatureStr;
import GameEngine.Features.FeatureStrDependent;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

public class CheckersGame<GuiData> extends Game<GuiData> {
    public static final int typeHex = 1;
    public static final int typeNormal = 0;
    /**
     * Board lengths per type index: normal offers 6 or 8, hexagonal only 6. boardLenDefault picks
     * the default index per type, so normal defaults to 8.
     */
    private static int[][] boardLens = new int[][]{{6,8},{6}};
    private static int[] boardLenDefault = new int[]{1,0};
    private static int[] boardTypes = new int[]{typeNormal,typeHex};
    /**
     * Board types this instance offers. With one type, the features array holds only the size
     * index; with two, it holds the type and then the size index.
     */
    private int[] types;

    public CheckersGame() {
        super("Checkers");
        types = new int[]{typeNormal,typeHex};
    }

    public CheckersGame(int type) {
        super(getName(type));
        this.types = new int[]{type};
    }

    @Override
    public int[] getCountPlayers() {
        return new int[]{2};
    }

    private FeatureStr getBoardSizeFeature(int type){
        return new FeatureStr("Board Size",boardLens[type],boardLenDefault[type]);
    }

    private Feature[] getBoardFeatures() {
        if(types.length==1){
            return new Feature[]{getBoardSizeFeature(types[0])};
        }
        // Each type gets its own size feature, indexed by type, so the size list shown depends on
        // the chosen type.
        FeatureStr[] features = new FeatureStr[boardLens.length];
        for(int i = 0;i<boardLens.length;i++){
            features[i] = getBoardSizeFeature(i);
        }
        return new Feature[]{
                new FeatureBoardType(boardTypes,0),
                new FeatureStrDependent("Board Size",features)
        };
    }

    private Feature[] getRulesFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getFeatures() {
        return concatFeatures(getBoardFeatures(),getRulesFeatures());
    }

    /**
     * Any nonzero rules value turns the boolean rule flag on; callers here always pass 0 for rules
     * and steps.
     */
    private CheckersType getCheckersType(int type,int len,int rules,int steps) {
        if(type==typeHex){
            return new CheckersTypeCheckersHex(len, rules!=0,steps);
        }
        return new CheckersTypeCheckers(len,rules!=0,steps);
    }
    private CheckersType getCheckersType(int[] features){
        if(types.length==1){
            return getCheckersType(types[0],boardLens[types[0]][features[0]],0,0);
        }
        // E.g. features {0,1} gives a normal board of length 8, and {1,0} a hexagonal board of
        // length 6.
        return getCheckersType(features[0],boardLens[features[0]][features[1]],0,0);
    }

    @Override
    public BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] features, int type, PrinterFactory<GuiData> gui) {
        return new CheckersFlow(this,players,new CheckersRules(getCheckersType(features)),gui,typeToStr(players,features,type));
    }

    /**
     * @return all types of players this game support for this list
     */
    @Override
    public PlayerType[] getPlayerTypes() {
        return PlayerType.all();
    }
    /**
     * Search depth is 1 for EASY and 2 for NORMAL; other levels get 4 on the standard board and 3
     * elsewhere.
     */
    private int countStepsInAI(boolean standard,PlayerType type){
        if(type==PlayerType.EASY){
            return 1;
        }
        if(type == PlayerType.NORMAL){
            return 2;
        }
        if(standard){
            return 4;
        }
        return 3;
    }

    @Override
    public BoardGameAI<? extends Board> getAI(Player[] players, int[] features, int type, PlayerType aiType) {
        //standard is the normal board type with its first board size
        boolean standard = true;
        if(types.length==1){
            // Comparing the size index with typeNormal works because both are 0, so standard means
            // the normal board of length 6.
            standard = types[0]==typeNormal&&features[0]==typeNormal;
        }else {
            standard = features[0]==typeNormal&&features[1]==typeNormal;
        }
        CheckersType checkersType = getCheckersType(features);
        int countStepsInAI = countStepsInAI(standard,aiType);
        int countCheckInAI = countToCheckInAI(checkersType,aiType);
        MaxMinWithBoardGrade expertHead = new MaxMinWithBoardGrade<>(new CheckersToKingCheckersAIGrade(checkersType),countCheckInAI,countStepsInAI);
        MaxMinWithBoardGrade expertWithJump = new MaxMinWithBoardGrade<>(new CheckersKingAIGrade(checkersType),countCheckInAI,countStepsInAI);
        // Two minimax searchers with different grading share the same depth and check count. They
        // are combined with a king count of 1 on the standard board and 0 elsewhere.
        BoardGameAI<? extends Board> result = new CheckersTypeAINoMoreThenXSold(expertHead,expertWithJump,countKingToNextAI(standard));
        if(aiType==PlayerType.EASY){
            // For EASY players, the result is wrapped together with a random checkers AI and the
            // factor 0.5.
            result = new BoardGameAIRandom(result,new CheckersRandomAI(checkersType),0.5);
        }
        return result;
    }
    private int countKingToNextAI(boolean standard){
        return standard?1:0;
    }

    private int countToCheckInAI(CheckersType checkersType,PlayerType playerType){
        // Returns 0 whatever the board type or level.
        return 0;
    }

    private static String getName(int type){
        if(type==typeHex){
            return "Checkers Hexagonal";
        }
        return "Checkers";
    }

    /**
     * This function is to control if the game can work with multi boards or only one board
     *
     * @return if the games can have many board or not.
     */
    @Override
    public boolean isHaveMultiBoards() {
        return false;
    }

    /**
     * The function return 1 if this game allow only one flow.
     */
    @Override
    public int getCountFlow(int board, int player[]) {
        return 1;
    }

    /**
     * if this game have no multi board we should return 0 but if this game
     * have multi board the number we should return can't be more then the
     * array size in getFeatures()
     */
    @Override
    public int getDefultBoardIndex(int players, int[] featuresOnly) {
        return 0;
    }
}
