package GameEngine.Games;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Player;
import GameEngine.PlayerType;

/**
 * What a game flow needs from its game.
 */
public abstract class GameBasic<GuiData> {
    /**
     * @return the AI of the given level, or null when the game has none for it
     */
    public abstract BoardGameAI<? extends Board> getAI(Player[] players, int[] features, int index, PlayerType type);

    public abstract GameDetails strToGameDetails(String gameStr);

    public abstract String getName();
}
