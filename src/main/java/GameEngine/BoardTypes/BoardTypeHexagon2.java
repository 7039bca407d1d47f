package GameEngine.BoardTypes;

/**
 * A hexagonal grid stored in a lenX x lenY array where every other square is used: a square is
 * on the board when x + y is even (evenSquares true) or odd (false). Each column holds a square
 * every 2 rows. Axes: 0 vertical (0,2), 1 (1,1), 2 (1,-1).
 */
public class BoardTypeHexagon2 extends BoardType {
    private final int parity;

    public BoardTypeHexagon2(int lenX, int lenY, boolean evenSquares) {
        super(lenX, lenY, new int[][]{{0, 2}, {1, 1}, {1, -1}},
                new int[][]{{0, 0}, {0, 1}, {1, 0}, {2, 1}, {2, 0}, {1, 1}});
        this.parity = evenSquares ? 0 : 1;
    }

    @Override
    protected boolean onBoard(int x, int y) {
        return (x + y) % 2 == parity;
    }

    /**
     * The number of single steps from (x1, y1) to (x2, y2).
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = Math.abs(x1 - x2), dy = Math.abs(y1 - y2);
        return dx + Math.max(0, (dy - dx) / 2);
    }
}
