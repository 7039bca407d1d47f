/*
 * Creates the EvvoTix main panel, a hexagonal board printer that draws the grid lines, the square
 * marks and the pieces. The factory holds the line paint and the big-piece flag and passes them to
 * each panel it creates. Inside the panel, initGrow sets the piece radius and the mark sizes from
 * the base cell size. updateBackground draws one straight line along each board line. print first
 * draws cached circle bitmaps for marked squares and then lets the base class draw over them. The
 * cached bitmaps live until recycleBitmap frees them.
 */
package com.EvvoTix;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.General.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MainPanelPrinters.PanelPrinterHexagon1Round;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Iterator;
import java.util.Vector;

public class EvvoTixMainPanelsFactory implements MainPanelPrinterFactory {    
        private Paint linePaint;
        /**
         * The piece radius as a multiple of growX; big pieces are exactly twice the size of small
         * ones.
         */
        private static double smallSoldRadius = 2.0/3;
        private static double bigSoldRadius = 4.0/3;
        /**
         * Mark circle diameters: on occupied squares 1.1 times growY so the circle shows around
         * the piece, and on empty squares equal to growX.
         */
        private static double markSoldGrow = 1.1,markEmptyGrow = 1.0;
        private boolean bigSold,haveAnimation;
        
        public EvvoTixMainPanelsFactory(int color, boolean haveAnimation) {
            linePaint = new Paint();
            linePaint.setColor(color);
            bigSold = false;
            
            this.haveAnimation = haveAnimation;
        }
        
        public void setBigSold(boolean bigSold) {
            this.bigSold = bigSold;
        }

        @Override
        public MainPanelPrinter getMainPanel(MainActivity mainActivity,
                BoardBasic board, MarksBoard markBoard, Rect r,
                SoldBitmapCreatorFactory sbcf,ImagesAndColorsTotal allImages,
                BasicGameFlow<?,?>.BasicGameState gameState) {
            return new EvvoTixMainPanel(r,board,markBoard,sbcf,allImages,haveAnimation,gameState,mainActivity);
        }
        
        
        public class EvvoTixMainPanel extends PanelPrinterHexagon1Round {
            private int growMarkEmpty,growMarkNotEmpty;
            /**
             * Lazily filled caches of circle bitmaps indexed by mark value, one for empty squares
             * and one for occupied squares, because the two need different diameters.
             */
            Vector<Bitmap> marksEmptySqure = new Vector(),marksNotEmptySqure = new Vector();
            
            public EvvoTixMainPanel(Rect r, BoardBasic board,
                    MarksBoard markBoard, SoldBitmapCreatorFactory sbcf,ImagesAndColorsTotal allImages,boolean haveAnimation,
                    BasicGameFlow<?,?>.BasicGameState gameState, MainActivity mainActivity) {
                // false and 1.25 are fixed options of the hexagon base printer.
                super(r, board, markBoard, false, 1.25, sbcf,allImages,haveAnimation,gameState,mainActivity);
            }
            
            /**
             * Returns the cached circle for a mark, creating it on first use. Slot 0 can hold mark
             * 100 because print never asks for mark 0. Example: mark 3 in an empty cache pads
             * slots 0 to 3 with null, then draws a grow-by-grow oval filled with mark 3's paint
             * and stores it in slot 3.
             */
            private Bitmap getMarkBitmap(Vector<Bitmap> bitmapVec,int mark) {
                int index = mark;
                if (mark == 100) { // mark 100 is cached in slot 0
                    index = 0;                    
                }
                while (index >= bitmapVec.size()) bitmapVec.add(null);
                if (bitmapVec.get(index) == null) {                        
                    // The cache is identified by reference, which is how the diameter is chosen; a
                    // vector other than these two gets the occupied-square size.
                    int grow = bitmapVec == marksEmptySqure ? growMarkEmpty : growMarkNotEmpty;
                    Bitmap bmp = Bitmap.createBitmap(grow, grow, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bmp);
                    // create path
                    Path path = new Path();
                    RectF area = new RectF(0, 0,grow, grow);                    
                    path.addOval(area,Path.Direction.CW);                  
                    imagesAndColorsTotal.fillSquare(c, path,area, mark);
                    
                    //add to vector
                    bitmapVec.set(index, bmp);
                }
                return bitmapVec.get(index);
            }

           
            @Override
            public void updateBackground(Canvas c) {                
                printBackground(c);                
                Path toDraw = new Path();
                                
                // For each direction d, element 0 of its entry holds the squares where lines in
                // that direction start.
                Vector<Vector<Vector<Move1On2>>> allDirectionsVec = board.getAllDirectionsStart();
                                
                // draw lines
                for (int d = 0;d < allDirectionsVec.size();d++) { 
                    for (Move1On2 squr : allDirectionsVec.get(d).get(0)) {
                        // The iterator walks the line from squr in direction d. The loop keeps the
                        // last square, and one segment from start to end covers the whole line. At
                        // least one element is assumed, since next() is called before hasNext().
                        Iterator<Move1On2>  ite = board.getDirectionsIterator(squr,d,0);
                        
                        // find last square in line
                        Move1On2 maxXY = ite.next();
                        while (ite.hasNext()) maxXY = ite.next();
                                                                  
                        addLine(toDraw, locX(squr.getX(),squr.getY()), locY(squr.getX(),squr.getY()),
                                locX(maxXY.getX(),maxXY.getY()), locY(maxXY.getX(),maxXY.getY()), 0.1);
                    }
             
                }               
                // All segments are collected in one Path so the lines are drawn with a single
                // call, on top of the background.
                c.drawPath(toDraw,linePaint);
            }

        
            @Override
            public void remark(Canvas c) {}
                           
            @Override
            public void print(Canvas c) {            
                // Every in-range square with a non-zero mark gets its circle, centered by shifting
                // by half the diameter with integer division. The size and cache depend on whether
                // the square is empty.
                for (int x = 0;x < board.getLenX();x++)
                    for (int y = 0;y < board.getLenY();y++) {
                        if (board.inRange(x,y)) {
                            int mark = markBoard.getMarkPower(x, y);
                            if (mark != 0) {
                                if (board.isEmpty(x, y))
                                    c.drawBitmap(getMarkBitmap(marksEmptySqure,mark), locX(x,y) - growMarkEmpty/2, locY(x,y) - growMarkEmpty/2, null);
                                else
                                    c.drawBitmap(getMarkBitmap(marksNotEmptySqure,mark), locX(x,y) - growMarkNotEmpty/2, locY(x,y) - growMarkNotEmpty/2, null);                                
                            }
                    }
                }
                
                
                
                // Runs after the marks, so whatever the base print draws lies over the circles.
                super.print(c);
            }
        
            @Override
            protected void printSquare(Canvas c, int x, int y) {
                int mark = markBoard.getMarkPower(x, y);
                // A marked square is filled with the mark's paint; an unmarked one only gets its
                // frame outlined.
                if (mark != 0) {
                    imagesAndColorsTotal.fillSquare(c, squaresPath[x][y],squaresRect[x][y],mark);
                } else {
                    imagesAndColorsTotal.fillFrame(c, squaresPath[x][y]);
                }
            }
            
            @Override
            protected void initGrow() {
                // growX and growY must be set by the base before they are scaled here. Example
                // with growX = growY = 40: growMarkNotEmpty 44, growMarkEmpty 40, soldRadius 26
                // for small pieces (26.67 truncated) or 53 for big ones.
                super.initGrow();
                growMarkNotEmpty = (int) (markSoldGrow * (double) growY);
                growMarkEmpty = (int) (markEmptyGrow * (double) growX);
                if (bigSold)
                    soldRadius = (int)(bigSoldRadius * (double) growX);
                else
                    soldRadius = (int)(smallSoldRadius * (double) growX);
            }
            
            @Override
            public void recycleBitmap() {
                super.recycleBitmap();
                // Each cached mark bitmap that was created is recycled along with the base
                // bitmaps; the null padding slots are skipped.
                for (int i = 0;i < marksEmptySqure.size();i++) {
                    if (marksEmptySqure.get(i) != null) marksEmptySqure.get(i).recycle();
                }
                for (int i = 0;i < marksNotEmptySqure.size();i++) {
                    if (marksNotEmptySqure.get(i) != null) marksNotEmptySqure.get(i).recycle();
                }
            }           
      }
}
