package GameEngine;

/**
 * Who plays a seat: a human or an AI of a level.
 */
public enum PlayerType {
    HUMAN, EASY, NORMAL, HARD;

    /**
     * @return the AI levels
     */
    public static PlayerType[] all() {
        return new PlayerType[]{EASY, NORMAL, HARD};
    }
}
