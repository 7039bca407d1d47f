/*
 * Shows the main menu: a headline, a two-column grid of game buttons, each with a one- or two-line
 * name and an icon, a "Rank me" button and two config buttons. Positions and sizes are given in
 * thousandths of the view's width or height. getComponents rebuilds the game list and creates
 * buttonPrinter, which drawAfter and moreOnTouchEvent then use, so it has to run before either of
 * them. Tapping a game button runs StartGameGui, which opens that game's main screen and passes it
 * this menu.
 */
package com.GarlaLix;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.General.AndroidGui;
import com.General.Command;
import com.General.MainActivity;
import com.Guis.Components.GuiBitmap;
import com.Guis.Components.GuiButton;
import com.Guis.Components.GuiComponent;
import com.Guis.Components.GuiText;
import com.Guis.Components.GuiWithComponents;
import com.Guis.GameConfig;
import com.Guis.GuiBasic;
import com.Guis.GuiConfigButtonPrinter;
import com.Guis.GuiMainNormal;
import com.Guis.RankMeCommand;
import com.Printer.AndroidPrinterFactory;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral1Color;

import java.util.Vector;

public class MotBFirstGui extends GuiWithComponents {
    /**
     * Values in thousandths of the view height; the headline spans 20/1000 to 100/1000 of it, and
     * the game grid starts right below.
     */
    private static final int headlineStartY = 20;
    private static final int headlineSpaceY = 0;
    private static final int headlineH = 80;

    private static final int iconW = 360;
    private static final int iconH = 150;
    private static final int textW = 400;
    private static final int textH = 30;
    private static final int spaceY = 20;
    private static final int frameButtonDown = 10;

    private Vector<AllAboutGame> allGames;
    private static final int confButtonHAndW = 60;
    private static final int confButtonSpaceInX = 50;
    private static final int confButtonStartY = 840;
    private static final int rankMeButtonW = 400;
    private GuiConfigButtonPrinter buttonPrinter;
    private GameConfig config;
    /**
     * Set to this in the constructor so the inner command can pass the menu to each game screen it
     * opens.
     */
    private MotBFirstGui firstGui;

    public MotBFirstGui(MainActivity mainActivity) { this(mainActivity, null); }

    public MotBFirstGui(MainActivity mainActivity, AndroidGui ancestor) {
        super(mainActivity, null, ancestor);
        // imagesAndColorsGeneral comes from the superclass; it is given the dark one-colour scheme
        // only when still null.
        config = getGameConfig(mainActivity);
        if (imagesAndColorsGeneral == null)
            imagesAndColorsGeneral = AndroidPrinterFactory.putImagesAndColorsGeneral(config, ImagesAndColorsGeneral1Color.darkVec(mainActivity));
        GuiBasic.fixActionBar(config, mainActivity, ancestor);
        firstGui = this;
    }

    @Override
    protected void drawAfter(Canvas canvas) {
        // Config buttons are not components; they are drawn here after the components, using the
        // printer made in addConfAndRankMeButtons.
        buttonPrinter.print(canvas);
    }



    @Override
    protected Vector<GuiComponent> getComponents() {
        Vector<GuiComponent> ans = new Vector<>();
        // With a height of 1000 px the headline runs from y 20 to y 100 across the full width.
        Rect headRect = new Rect(0, headlineStartY * getHeight()/1000, getWidth(), (getHeight() * headlineStartY + headlineH * getHeight()) / 1000);
        ans.add(new GuiText(headRect, "Master of the Board", imagesAndColorsGeneral));
        int topY = (headlineStartY + headlineH + headlineSpaceY) * getHeight() / 1000;
        int iconWidth = iconW * getWidth() / 1000;
        int iconHeight = iconH * getHeight() / 1000;
        int buttonWidth = textW * getWidth() / 1000;
        int textHeight = textH * getHeight() / 1000;
        // One fifteenth of the width, so two columns of 400/1000 plus three gaps fill the row.
        // Example: width 1500 gives gaps of 100 and buttons of 600, and 100+600+100+600+100 =
        // 1500.
        int spaceInX = getWidth() * 200 / 3000;
        int spaceInY = spaceY * getHeight() / 1000;
        int frameInY = frameButtonDown * getHeight() / 1000;
        // The list is rebuilt on each layout, and StartGameGui reads whichever list is current
        // when it runs.
        allGames = AllAboutGame.getAllAboutGame(mainActivity);
        for (int i = 0; i < allGames.size(); i++) {
            String[] s = allGames.get(i).getNameIn2Line();
            // Even indexes go in the left column; with five games, index 4 sits alone in the third
            // row.
            int col = i % 2;
            int row = i / 2;
            int x = (spaceInX +buttonWidth)* col + spaceInX;
            // a lone last game in the left column is shifted towards the middle
            if (i == allGames.size() - 1 & col == 0) {
                // Example width 1500: x goes from 100 to 475, so the 600-wide button spans 475 to
                // 1075 around the middle.
                x += getWidth() * 250 / 1000;
            }
            int textAndIconBeginX = x + (buttonWidth - iconWidth) / 2;
            // Each row is two text lines, the icon, the frame below it and a gap tall.
            int textAndIconBeginY = topY + row * (textHeight * 2 + spaceInY + iconHeight + frameInY);
            int iconY = textAndIconBeginY + textHeight * 2;
            RectF buttonRect = new RectF(x, textAndIconBeginY, x + buttonWidth, iconY + iconHeight + frameInY);
            // The button has no label; the name and icon are separate components added after it at
            // the same spot.
            ans.add(new GuiButton(buttonRect, "", new StartGameGui(i), false, true, buttonWidth/5, imagesAndColorsGeneral));
            // A one-word name is placed from half a line to one and a half lines down, centring it
            // in the two-line band.
            if (s.length == 1)
                ans.add(new GuiText(new Rect(x, textAndIconBeginY + textHeight / 2, x + buttonWidth, textAndIconBeginY + textHeight * 3 / 2), s[0],
                        imagesAndColorsGeneral));
            else if (s.length == 2) {
                ans.add(new GuiText(new Rect(x, textAndIconBeginY, x + buttonWidth, textAndIconBeginY + textHeight), s[0],
                        imagesAndColorsGeneral));
                ans.add(new GuiText(new Rect(x, textAndIconBeginY + textHeight, x + buttonWidth, textAndIconBeginY + textHeight * 2), s[1],
                        imagesAndColorsGeneral));
            }
            // textAndIconBeginX centres the icon horizontally inside the button.
            ans.add(new GuiBitmap(allGames.get(i).getIcon(imagesAndColorsGeneral, iconWidth, iconHeight), textAndIconBeginX, iconY));
        }
        addConfAndRankMeButtons(ans);
        return ans;
    }

    /**
     * The "Rank me" button is centred at 840/1000 of the height, with a square config button on
     * each side set apart by 50/1000 of the width. Example for 1000 by 1000: rank spans x 300..700
     * and y 840..900, left config x 190..250, right config x 750..810.
     */
    private void addConfAndRankMeButtons(Vector<GuiComponent> ans) {

        int centerPoint = getWidth() / 2;
        int spaceBetweenConf = confButtonSpaceInX * getWidth() / 1000;
        int confButtonWH = confButtonHAndW * getHeight() / 1000;
        int confButtonY = confButtonStartY * getHeight() / 1000;
        int rankMeButtonWThis = rankMeButtonW * getWidth() / 1000;
        RectF rankRect = new RectF(centerPoint - rankMeButtonWThis / 2, confButtonY,
                centerPoint + rankMeButtonWThis / 2, confButtonY + confButtonWH);
        RectF confLeft = new RectF(centerPoint - rankMeButtonWThis / 2 - confButtonWH - spaceBetweenConf, confButtonY,
                centerPoint - rankMeButtonWThis / 2 - spaceBetweenConf, confButtonY + confButtonWH);
        RectF confRight = new RectF(centerPoint + rankMeButtonWThis / 2 + spaceBetweenConf, confButtonY,
                centerPoint + rankMeButtonWThis / 2 + spaceBetweenConf + confButtonWH, confButtonY + confButtonWH);
        ans.add(new GuiButton(rankRect, "Rank me", new RankMeCommand(mainActivity), false, true, confButtonWH/5, imagesAndColorsGeneral));
        buttonPrinter = new GuiConfigButtonPrinter(imagesAndColorsGeneral, config, confLeft, confRight, mainActivity);
    }

    @Override
    protected void moreOnTouchEvent(MotionEvent event) {
        // Touches are also passed to the config buttons, which are not among the components.
        buttonPrinter.onTouch(event);
    }

    /**
     * Command of one game button; it keeps only the index into allGames.
     */
    private class StartGameGui implements Command {
        private int gameIndex;

        public StartGameGui(int gameIndex) {
            this.gameIndex = gameIndex;
        }

        @Override
        public void function() {
            // The factory and the high-score details come from the same getter that was built for
            // this game, and changeAndroidGui then replaces the menu with the new screen.
            AndroidPrinterFactoryWithBitmaps factory = new AndroidPrinterFactoryWithBitmaps
                    (allGames.get(gameIndex).getGraphicPartGetter());
            GuiMainNormal guiMain = new GuiMainNormal(mainActivity, allGames.get(gameIndex).getGame(),
                    factory, allGames.get(gameIndex).getGraphicPartGetter().getHighScoreDetails(),
                    imagesAndColorsGeneral, firstGui);
            mainActivity.changeAndroidGui(guiMain);
        }
    }
}
