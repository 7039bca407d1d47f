package com.Printer.Help;

import com.General.MainActivity;

/**
 * Builds the help pages of one game (the getter's getHelpFactory()).
 */
public interface HelpFactory {

    /**
     * @param gameStr  the game's typeToStr string; the pages' boards are drawn with it
     * @param features the GUI-feature values chosen on the setup screen
     */
    Help getHelp(MainActivity mainActivity, String gameStr, int[] features);
}
