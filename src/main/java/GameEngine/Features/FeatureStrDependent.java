package GameEngine.Features;

/**
 * A feature whose options depend on the board type: it must come right after a
 * FeatureBoardType, and that feature's value (valuesSoFar[index - 1]) picks the FeatureStr it
 * shows.
 */
public class FeatureStrDependent extends Feature {
    private final FeatureStr[] perBoardType;

    public FeatureStrDependent(String name, FeatureStr[] perBoardType) {
        super(name);
        this.perBoardType = perBoardType;
    }

    private FeatureStr current(int index, int[] valuesSoFar) {
        return perBoardType[valuesSoFar[index - 1]];
    }

    @Override
    public String[] getOptions(int index, int[] valuesSoFar) {
        return current(index, valuesSoFar).getOptions(index, valuesSoFar);
    }

    @Override
    public int getDefult(int index, int countPlayersIndex, int[] valuesSoFar) {
        return current(index, valuesSoFar).getDefult(index, countPlayersIndex, valuesSoFar);
    }
}
