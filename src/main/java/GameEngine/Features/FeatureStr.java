/*
 * A Feature whose options and default never depend on earlier choices: getOptions returns the same
 * stored array on every call and getDefult the index given at construction. The int[] constructor
 * labels each option with its number in decimal.
 */
package GameEngine.Features;

/**
 * A feature with a fixed list of options.
 */
public class FeatureStr extends Feature {
    protected final String[] options;
    private final int defaultIndex;

    public FeatureStr(String name, String[] options, int defaultIndex) {
        super(name);
        this.options = options;
        this.defaultIndex = defaultIndex;
    }

    /**
     * The options are the numbers.
     */
    public FeatureStr(String name, int[] options, int defaultIndex) {
        // The label array is made empty first and filled afterwards, so label i is always
        // options[i]; an empty int array gives no options.
        this(name, new String[options.length], defaultIndex);
        for (int i = 0; i < options.length; i++)
            this.options[i] = String.valueOf(options[i]);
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
