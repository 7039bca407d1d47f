package SelvoNo;

import AIMinMax.Actions.Action;
import AIMinMax.BoardGrade;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Moves.Move1On2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Grades a board by finding empty squares that would complete a line of four. Cell codes: -1
 * occupied, 0 nothing, 1 player 0, 2 player 1, 3 both. Values 5 and 6 mean a 1 or 2 that sits
 * distanceInY below a matching point.
 */
public class SelvoNoAIGrade implements BoardGrade<Board> {
    private int lenX;
    private int lenY;
    private int distanceInY; // can we put in area that is above a free place?
    private BoardType boardType;
    private int countDirects;
    private SelvoNoRules rules;
    private int victoryPointAboveEnemy;
    private int twoVictoryPoint;
    private int victoryPoint;
    private Vector<Integer> defult;

    /**
     *
     * @param boardType
     * @param distanceInY the distance between every two squares that can make a Linonm we need only to test a
     *                    linom one time.
     */
    public SelvoNoAIGrade(BoardType boardType,int distanceInY){
        // Default weights are 5, 2 and 20. With no preferred columns given, only the centre column
        // is preferred (7 columns gives column 3).
        this(boardType,distanceInY,5,2,20,null);
    }

    public SelvoNoAIGrade(BoardType boardType, int distanceInY, int victoryPoint, int victoryPointAboveEnemy, int twoVictoryPoint, Vector<Integer> defult) {
        this.lenX = boardType.getLenX();
        this.lenY = boardType.getLenY();
        this.distanceInY = distanceInY;
        this.boardType = boardType;
        this.countDirects = boardType.getCountDirections();
        // The line length is always 4 here, whatever the flow uses.
        this.rules = new SelvoNoRules(boardType,4);
        this.victoryPointAboveEnemy = victoryPointAboveEnemy;
        this.twoVictoryPoint = twoVictoryPoint;
        this.victoryPoint = victoryPoint;
        if (defult == null){
            this.defult = new Vector<>();
            this.defult.add(lenX/2);
        }
        else this.defult = defult;
    }

    boolean isVictoryPoint(Board board,int id,int x,int y) { // is this a Linom.



        for (int i=0;i<countDirects;i++){
            int length = 0;


            for (int di=0;di<2;di++){
                Iterator<Move1On2> iterator = board.getDirectionsIterator(x,y,i,di);
                // Skips the start square itself.
                iterator.next();
                // count the consecutive pieces of this player, up to three
                for (int j=0;j<3 & iterator.hasNext() && board.getPlayer(iterator.next()) == id;j++)
                    length++;

            }

            // At least three of the player's pieces through (x,y) on one axis means a piece here
            // completes four.
            if (length >= 3) {
                return true;
            }
        }


        return false;
    }

    int[][] makeVictoryMetrix(Board board)
    { // this function make rows of victoryPoint.



        int[] dimensions = {lenX,lenY};
        // This is an int[lenX][lenY] of zeros; out-of-range cells stay 0.
        int[][] victoryMetrix = (int[][]) Array.newInstance(int.class,dimensions);

        for (int x=0;x<lenX;x++) for (int y=0;y<lenY;y++) if (boardType.inRange(x,y)){



            if (board.getPlayer(x,y) == -1) {


                if (isVictoryPoint(board,0,x,y)) // if to give point first player
                    victoryMetrix[x][y]++;
                if (isVictoryPoint(board,1,x,y))
                    victoryMetrix[x][y]+=2; // if to give point second player
            }
            else {
                victoryMetrix[x][y] = -1; // if the squares is fall
            }
        }

        return victoryMetrix;
    }

    /**
     * Row 0 is the top, so y - distanceInY is the square above. Each square reads the
     * already-fixed value above it.
     */
    void fixVictoryMetrix(int[][] victoryMetrix ){  // fix point to rows.

        for (int x=0;x<lenX;x++)
            for (int y=distanceInY;y<lenY;y++) if (boardType.inRange(x,y)) {


                // Stops the column at the first occupied square going down.
                if (victoryMetrix[x][y] == -1) // if the squares is fall
                    break;
                if (victoryMetrix[x][y] != 0 & victoryMetrix[x][y] != 3) {
                    int temp = 3 - victoryMetrix[x][y];
                    // -1 % 4 stays -1, so an occupied square above never matches. For example, 1
                    // under 1, 5 or 3 becomes 5.
                    boolean above = victoryMetrix[x][y] == victoryMetrix[x][y-distanceInY]%4;
                    if (above | (victoryMetrix[x][y-distanceInY] == 3))
                        victoryMetrix[x][y] += 4;

                    // temp is the other player's stacked code. For example, 2 under 5 becomes 3,
                    // which overrides the +4 above.
                    temp += 4;
                    if (temp == victoryMetrix[x][y-distanceInY])
                        victoryMetrix[x][y] = 3;

                }
            }
    }

    int getGrade(int[][] victoryMetrix,int id) {// final grade.

        int grade = 0;

        for (int x=0;x<lenX;x++) // for all sqaures in all row.
            for (int y=lenY-1;y>=0;y--) if (boardType .inRange(x,y)){

                    if (victoryMetrix[x][y] == 5 | victoryMetrix[x][y] == 6) // if is victory for the player that has more point.
                    {


                        grade += sign(victoryMetrix[x][y] - 4,id)*twoVictoryPoint;
                        break;
                    }
                    if (victoryMetrix[x][y] == 3)
                        break;
                    if (victoryMetrix[x][y] == 1 | victoryMetrix[x][y] == 2)
                    {

                        // A point gets the smaller weight when the square just below holds a
                        // single point of either player.
                        if (y != lenY-1 &&  victoryMetrix[x][y+1] > 0 &&  victoryMetrix[x][y+1] <= 2)
                            grade += sign(victoryMetrix[x][y], id) * victoryPointAboveEnemy;
                        else grade += sign(victoryMetrix[x][y], id) * victoryPoint;


                    }
                }
        return grade;
    }

    @Override
    public int boardGrade(Board board, int id) {


        int[][] victoryMetrix = makeVictoryMetrix(board); // make rows = victoryPoints.

        fixVictoryMetrix(victoryMetrix); // fix them to real rows.

        return getGrade(victoryMetrix,id); // return final grade.
    }

    @Override
    public BoardGameRules<Board> getRules() {
        return rules;
    }

    @Override
    public int lastBonus(Board board , int id,Action<Board> lastPlay) {
        int x = ((SelvoNoAction)lastPlay).getX();
        // lastPlay must be a SelvoNoAction.
        if (defult.contains(x)) return 1;
        return 0;
    }

    @Override
    public Collection<Action<Board>> turnActions(Board board, int id, boolean fast) {
        return rules.turnActions(board,id);
    }

    private int sign(int player,int id){
        // Player codes are id + 1. For id 1, code 2 gives +1 and code 1 gives -1.
        if (player == id+1) return 1;
        return -1;
    }

    @Override
    public Board initBoard(Board board) {
        return board;
    }
}
