package GameEngine.Features;

/**
 * The choice of the board type; option i is the board type boardTypes[i], shown as "Square"
 * for type 0 and "Hexagon" for type 1.
 */
public class FeatureBoardType extends FeatureStr {

    public FeatureBoardType(int[] boardTypes, int defaultIndex) {
        super("Board Type", new String[boardTypes.length], defaultIndex);
        for (int i = 0; i < boardTypes.length; i++)
            options[i] = boardTypes[i] == 0 ? "Square" : "Hexagon";
    }
}
