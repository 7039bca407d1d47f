/*
 * Describes a game to the setup screen and stores its setup as text. typeToStr joins the name,
 * each player as color.type, the feature values and the index with '|'; strToGameDetails splits
 * that text back into players, features and index, skipping the name. Subclasses supply the player
 * counts, features, flows and defaults.
 */
package GameEngine.Games;

import GameEngine.BasicGameFlow;
import GameEngine.Features.Feature;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

/**
 * A game of the app: its name, players, features, flows and AIs. typeToStr gives
 * "name|color.TYPE,...|feature,...|index" ("null" for no players), which strToGameDetails reads.
 */
public abstract class Game<GuiData> extends GameBasic<GuiData> {
    private String name;

    public Game(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** @return the player counts this game offers */
    public abstract int[] getCountPlayers();

    public abstract Feature[] getFeatures();

    public abstract BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] features, int index, PrinterFactory<GuiData> printerFactory);

    public abstract PlayerType[] getPlayerTypes();

    public abstract boolean isHaveMultiBoards();

    public abstract int getCountFlow(int countPlayers, int[] features);

    public abstract int getDefultBoardIndex(int countPlayers, int[] features);

    public int getDefultCountPlayersIndex() {
        return 0;
    }

    /** @return the default value of every feature, in getFeatures() order */
    public int[] getDefulteFeatures(int countPlayersIndex) {
        return Feature.getDefults(getFeatures(), countPlayersIndex);
    }

    /**
     * Builds a new array with a's features first, then b's; order matters because a feature's
     * position is also the index of its value.
     */
    public static Feature[] concatFeatures(Feature[] a, Feature[] b) {
        Feature[] ret = new Feature[a.length + b.length];
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    public String typeToStr(Player[] players, int[] features, int index) {
        StringBuilder s = new StringBuilder(name).append('|');
        if (players == null)
            s.append("null");
        else
            for (int i = 0; i < players.length; i++)
                s.append(i == 0 ? "" : ",").append(players[i].color).append('.').append(players[i].type);
        s.append('|');
        for (int i = 0; i < features.length; i++)
            s.append(i == 0 ? "" : ",").append(features[i]);
        return s.append('|').append(index).toString();
    }

    @Override
    public GameDetails strToGameDetails(String gameStr) {
        // The -1 limit keeps empty fields, so "G|null||2" gives {"G", "null", "", "2"} and
        // parts[3] still holds the index.
        String[] parts = gameStr.split("\\|", -1);
        Player[] players = null;
        if (!parts[1].equals("null")) {
            String[] p = parts[1].split(",");
            players = new Player[p.length];
            for (int i = 0; i < p.length; i++) {
                String[] ct = p[i].split("\\.");
                // Each player is read back as its color number and then a PlayerType constant
                // name; valueOf throws when the name matches no constant.
                players[i] = new Player(Integer.parseInt(ct[0]), PlayerType.valueOf(ct[1]));
            }
        }
        // Splitting "" would give one empty field that fails to parse, so an empty feature part
        // yields no features.
        String[] f = parts[2].isEmpty() ? new String[0] : parts[2].split(",");
        int[] features = new int[f.length];
        for (int i = 0; i < f.length; i++)
            features[i] = Integer.parseInt(f[i]);
        return new GameDetails(players, features, Integer.parseInt(parts[3]));
    }
}
