package GameEngine.Moves;

/**
 * A move given by one number, such as the column of Four In A Row.
 */
public class Move1On1 implements Move {
    private final int x;

    public Move1On1(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }
}
