package GameEngine.Features;

/**
 * A choice made on the setup screen before a game (board type, size, ...) or of its look. The
 * value of a feature is the index of the chosen option. In both methods index is the feature's
 * position in its Feature[] and valuesSoFar the values chosen for that array (at least those
 * before index), since an option list may depend on an earlier choice.
 */
public abstract class Feature {
    private final String name;

    protected Feature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the labels of the options, given the values chosen so far
     */
    public abstract String[] getOptions(int index, int[] valuesSoFar);

    /**
     * @return the value chosen by default, given the values chosen so far
     */
    public abstract int getDefult(int index, int countPlayersIndex, int[] valuesSoFar);

    /**
     * @return the default value of every feature, in array order
     */
    public static int[] getDefults(Feature[] features, int countPlayersIndex) {
        int[] values = new int[features.length];
        for (int i = 0; i < features.length; i++)
            values[i] = features[i].getDefult(i, countPlayersIndex, values);
        return values;
    }
}
