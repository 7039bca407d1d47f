package GameEngine.BoardTypes;

/**
 * A rectangle of lenX x lenY squares. Axes: 0 horizontal (1,0), 1 vertical (0,1), and with
 * diagonals 2 (1,1) and 3 (1,-1).
 */
public class BoardTypeSquare extends BoardType {
    private static final int[][] AXES = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};

    /**
     * @param diagonals whether the diagonals are axes too (every caller passes true)
     */
    public BoardTypeSquare(int lenX, int lenY, boolean diagonals) {
        super(lenX, lenY, diagonals ? AXES : new int[][]{AXES[0], AXES[1]},
                new int[][]{{1, 0}, {1, 1}, {2, 0}, {3, 1}, {3, 0}, {2, 1}});
    }

    @Override
    protected boolean onBoard(int x, int y) {
        return true;
    }
}
