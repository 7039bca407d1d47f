/*
 * Configures the EvvoTix look and sound for the board-game printer by overriding the base getter's
 * hooks. It supplies the hexagon main-panel factory, the piece printer, the square-mark getter,
 * the board paints and the sound set. It also lists the GUI options and reads the resulting
 * features array: features[0] chooses the board paints, and features[1] chooses the piece style
 * and mark darkness.
 */
package com.EvvoTix;

import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;

import com.BoardGame.GraphicPartGetterBoardGame;
import com.General.AndroidGui;
import com.General.MainActivity;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsBoardImages;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.ImageAndColors.SquareMarkGetterDefault;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.Printer.SoldPrinters.SoldPrinter;
import com.miridex.android.MotB.R;

public class EvvoTixGraphicPartGetter extends GraphicPartGetterBoardGame {
    
    /**
     * Eight piano note resources, passed together as the sound set for the "jump," key in
     * getAllSounds.
     */
    private static int[] pianoSounds = {R.raw.p1_c4,R.raw.p2_d4,R.raw.p3_e4,R.raw.p4_f4, R.raw.p5_g4,R.raw.p6_a4,R.raw.p7_b4,R.raw.p8_c5};
    
    public EvvoTixGraphicPartGetter(Game<AndroidGui> game,
            MainActivity mainActivity, boolean forHelp) {
        // The base constructor receives false as its second argument, whatever the caller asks
        // for; forHelp is passed through, so the help screens can reuse this getter.
        super(game, false, mainActivity, forHelp);
    }

    @Override      
    public MainPanelPrinterFactory getMainPanelFactorys(String gameStatsStr, int[] features, boolean showOneBoard, boolean bigSold) {   
        // 0x33000000 becomes the color of the board-line Paint, a mostly transparent black in
        // Android's ARGB format; animation support is taken from the base class.
        EvvoTixMainPanelsFactory ret = new EvvoTixMainPanelsFactory(0x33000000,haveAnimation());
        if (bigSold)
            ret.setBigSold(true);
        return ret;
    }

    @Override            
    public SoldPrinter getSoldsPrinter(String gameStatsStr, int[] features, ImagesAndColorsTotal images,
            boolean showOneBoard, boolean bigSold) {
        // features[1] holds the piece-style choice from the second GUI feature; the other
        // arguments do not affect the printer.
        return getSoldPrinterFactory(features[1],images);
    }

    @Override
    public Feature[] getGuiFeatures() {
        // The order here sets the indexes that the other overrides read: the Board option (Wood or
        // Silver, default 0) comes first and the piece feature second.
        return new Feature[] {new FeatureStr("Board",new String[] {"Wood","Silver"},0),getSoldFeature(0)};
    }

    @Override
    public HelpFactory getHelpFactory() {
       return new EvvoTixHelpFactory(game,mainActivity);
    }
    
    
    protected AllSounds getAllSounds(String gameStatsStr, int[] features) {        
        AllSounds ret = new AllSounds(); 
        // The click sound has no resource (-1), while walk uses one clip and jump picks from the
        // piano notes.
        ret.addSound("click", -1,50,false);
        ret.addSound("walk", R.raw.s1,350,false);
        ret.addSound("jump,", pianoSounds,500,false);
        return ret;       
    }
    
    protected SquareMarkGetter getSquareMarkGetter(String gameStatsStr, int[] features, ImagesAndColorsGeneral ignour,
            boolean showOneBoard, boolean bigSold) {
        // Whether marks are drawn dark depends on the piece style in features[1].
        return new SquareMarkGetterDefault(needDarkMark(features[1]));
    }
    
    
    @Override
    public SoldBitmapCreatorFactory getSoldBitmapCreatorFactory(
            String gameStatsStr, int[] features,
            ImagesAndColorsTotal allColors, boolean showOneBoard,
            boolean bigSold) {
        // The base factory is reused and only its jump growth is changed, to 1.5.
        SoldBitmapCreatorFactory sbcf = super.getSoldBitmapCreatorFactory(gameStatsStr, features, allColors, showOneBoard, bigSold);
        sbcf.setJumpGrow(1.5);
         return sbcf;
    }
    

    
    @Override
    protected ImagesAndColorsBoard getImagesAndColorsBoard(SquareMarkGetter sg,
            String gameStatsStr, int[] features,
            ImagesAndColorsGeneral ignour, boolean showOneBoard,
            boolean bigSold) {        
       // A board choice of 1 gets flat gray paints, all four slots sharing one
       // PaintCreatorTwoColors; any other value gets wood, drawn with two colors when pieces are
       // big and from three wood images otherwise.
       if (features[0] == 1) {
           PaintCreatorTwoColors pct = new PaintCreatorTwoColors(0xffaaaaaa,0xff444444,4);
           return new ImagesAndColorsBoard2Colors(pct,pct,pct,pct,sg,true);
       } else {
           if (bigSold) {
               return ImagesAndColorsBoard2Colors.wood2(sg); 
           } else return new ImagesAndColorsBoardImages(mainActivity,R.drawable.wood3,R.drawable.wood2,R.drawable.wood1,sg);
       }
    }
    
}
