package GameEngine.BoardTypes;

/**
 * The six-pointed star of Chinese Checkers on a hexagonal grid whose axes are 0 (1,0), 1 (0,1)
 * and 2 (1,1). The array is (4 * len + 1) squares wide and high; with a = x - 2len, b = y - 2len
 * and c = a - b, a square is on the star when it is in the triangle a <= len, b >= -len,
 * c >= -len or in the triangle a >= -len, b <= len, c <= len. Each tip is a triangle of len rows.
 */
public class BoardTypeHexagon1 extends BoardType {
    private final int len;

    /**
     * @param len   the rows of each tip
     * @param parts the array side in units of len, plus one square (callers pass 4: the star)
     */
    public BoardTypeHexagon1(int len, int parts) {
        super(parts * len + 1, parts * len + 1, new int[][]{{1, 0}, {0, 1}, {1, 1}},
                new int[][]{{1, 0}, {1, 1}, {2, 0}, {0, 1}, {0, 0}, {2, 1}});
        this.len = len;
    }

    @Override
    protected boolean onBoard(int x, int y) {
        int a = x - getLenX() / 2, b = y - getLenY() / 2, c = a - b;
        return (a <= len && b >= -len && c >= -len) || (a >= -len && b <= len && c <= len);
    }
}
