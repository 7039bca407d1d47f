package GameEngine.Features;

/**
 * The choice of the board type; option i is the board type boardTypes[i], shown as "Square"
 * for type 0 and "Hexagon" for type 1.
 */
public class FeatureBoardType extends Feature {
    private final String[] options;
    private final int defaultIndex;

    public FeatureBoardType(int[] boardTypes, int defaultIndex) {
        super("Board Type");
        this.defaultIndex = defaultIndex;
        options = new String[boardTypes.length];
        for (int i = 0; i < boardTypes.length; i++)
            options[i] = boardTypes[i] == 0 ? "Square" : "Hexagon";
    }

    @Override
    public String[] getOptions(int index, int[] valuesSoFar) {
        return options;
    }

    @Override
    public int getDefult(int index, int countPlayersIndex, int[] valuesSoFar) {
        return defaultIndex;
    }
}
