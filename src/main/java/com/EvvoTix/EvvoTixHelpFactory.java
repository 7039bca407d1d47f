/*
 * Builds the three-page help for EvvoTix: text about moving, about jumping and about the goal of
 * the game. Each page pairs its text with a demo board and, for the first two pages, a list of
 * items that place arrows and pieces on squares. getHelp creates a fresh inner EvvoTixHelp each
 * time. That inner class gathers the static text, new boards and new items, and passes them to the
 * shared Help base together with a graphic getter built in help mode from the game and activity
 * stored here.
 */
package com.EvvoTix;

import EvvoTix.EvvoTixRules;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.General.Pair;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;
import com.Printer.Help.HelpItem;
import com.Printer.Help.HelpItemArrow;
import com.Printer.Help.HelpItemSold;

import java.util.Vector;

public class EvvoTixHelpFactory implements HelpFactory {
    /**
     * Held only so the inner EvvoTixHelp can build its graphic getter.
     */
    private Game<AndroidGui> game;
    private MainActivity mainActivity;
    
    public EvvoTixHelpFactory(Game<AndroidGui> game,
            MainActivity mainActivity) {
        this.game = game;
        this.mainActivity = mainActivity;
    }

    private static String[] lines1 = {"A piece can move in two ways.",
        "The first option is to move to an empty neighbor square."}; 
    
    private static String[] lines2 = {
        "The second option is to jump over a neighbor piece to an empty square.",
        "After making a jump it is possible to make another jump over another piece with the piece that just moved."
        
    };
    
    private static String[] lines3 = {
        "All the pieces of player start in a triangle in one side of the board.",
        "The goal is to bring all of them to the triangle in the opposite direction of the board."
    };
    
    /**
     * One text array per help page, in page order; getBoards returns a board at the same index for
     * each page.
     */
    private static String[][] lineses = {lines1,lines2,lines3};
    
    
    @Override
    public Help getHelp(MainActivity mainActivity, String gameStatsStr,int[] features) { 
        // The mainActivity parameter and the features are not used; the factory's own fields
        // supply the activity.
        return new EvvoTixHelp(gameStatsStr);
    }
    
    private static Board[] getBoards() {
        // A 3/6 rules instance is used only for its board type, so pages 0 and 1 show an empty
        // board of that shape.
        EvvoTixRules ccr = new EvvoTixRules(3,6);
        BoardType top = ccr.initBoard().getBoardType();
        // the first two help pages share one empty board
        Board empty = new Board(top);
        // Page 2 shows the starting position of a 4/6 rules instance, with the start triangles
        // filled in for the goal explanation.
        return new Board[] {empty,empty,new EvvoTixRules(4,6).initBoard()};
    }
    
    
    /**
     * Each pair links a board square (x, y) to a help item. Only pages 0 and 1 get item lists, so
     * page 2 shows its board without arrows or extra pieces.
     */
    private static Vector<Vector<Pair<Move1On2,HelpItem>>> getHelpItemVec() {
        Vector<Vector<Pair<Move1On2,HelpItem>>> helpItems = new Vector<Vector<Pair<Move1On2,HelpItem>>> ();
        helpItems.add(new Vector<Pair<Move1On2,HelpItem>>());
        helpItems.add(new Vector<Pair<Move1On2,HelpItem>>());
        int board = 0;
        // Page 0 draws six arrows out of square (7,5), with arrow values 4 through 9, plus a piece
        // on that square, showing the plain one-step moves.
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board,4)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board,5)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board,6)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board,7)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board,8)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board,9)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemSold(board,0)));
        
        board = 1;
        // Page 1 passes board-1, which is 0, to its arrows and to the moving piece at (7,5). The
        // two pieces being jumped over, at (7,6) and (6,7), get 1. The arrows follow a double jump
        // through (7,7).
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemArrow(board-1,7)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,6),new HelpItemArrow(board-1,7)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,7),new HelpItemArrow(board-1,8)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(6,7),new HelpItemArrow(board-1,8)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,6),new HelpItemSold(board,0)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(6,7),new HelpItemSold(board,0)));
        helpItems.get(board).add(new Pair<Move1On2,HelpItem>(new Move1On2(7,5),new HelpItemSold(board-1,0)));
        
        return helpItems;
    }
    
    /**
     * Declared as an inner class so its constructor can read the enclosing factory's game and
     * mainActivity.
     */
    private class EvvoTixHelp extends Help {

        public EvvoTixHelp(String gameStatsStr) {
            // MarksBoard[4] passes four null entries. The final getter is built with forHelp set
            // to true so the help boards are drawn in the game's own style.
            super(gameStatsStr,lineses,getBoards(),new MarksBoard[4],getHelpItemVec(),true,
                    new EvvoTixGraphicPartGetter(game, mainActivity, true));
        }
        
    }

}
