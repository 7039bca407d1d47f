package GameEngine.Games;

import GameEngine.Player;

/**
 * The players, feature values and index that a typeToStr string holds.
 */
public class GameDetails {
    private Player[] players;
    private int[] features;
    private int index;

    public GameDetails(Player[] players, int[] features, int index) {
        this.players = players;
        this.features = features;
        this.index = index;
    }

    public Player[] getPlayers() {
        return players;
    }

    public int[] getFeatures() {
        return features;
    }

    public int getIndex() {
        return index;
    }
}
