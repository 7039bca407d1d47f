package GameEngine;

/**
 * A seat in a game: its colour (an index into the palette) and who plays it.
 */
public class Player {
    public int color;
    public PlayerType type;

    public Player(int color, PlayerType type) {
        this.color = color;
        this.type = type;
    }
}
