package GameEngine.BoardTypes;

/**
 * A named direction on a board; y grows downwards, so up is towards row 0.
 * BoardType.getDirection turns it into an axis and an orientation.
 */
public enum DirectionType {
    up, down, upLeft, upRight, downLeft, downRight
}
