package GameEngine;

import GameEngine.Boards.BoardBasic;

/**
 * Makes the printer of a game state; the state's constructor calls it.
 */
public interface PrinterFactory<GuiData> {
    GamePrinter getPrinter(BasicGameFlow<?, GuiData>.BasicGameState state, BoardBasic board,
                           MarksBoard markBoard, String gameStr, GuiData guiData);
}
