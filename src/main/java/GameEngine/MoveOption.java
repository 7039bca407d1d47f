package GameEngine;

/**
 * How a piece movement passed to the printer is animated: startMove is the first half of a
 * capture (to the captured piece), endMove the second half, fullMove a whole move, action an
 * effect on one square (king, winning line), create a new piece, non a plain movie item.
 * isStart() holds for startMove and fullMove (the movement leaves its square), isEnd() for
 * endMove and fullMove (the movement lands).
 */
public class MoveOption {
    private static final int START = 0, END = 1, FULL = 2, ACTION = 3, CREATE = 4, NON = 5;
    private final int kind;

    private MoveOption(int kind) {
        this.kind = kind;
    }

    public static MoveOption startMove() {
        return new MoveOption(START);
    }

    public static MoveOption endMove() {
        return new MoveOption(END);
    }

    public static MoveOption fullMove() {
        return new MoveOption(FULL);
    }

    public static MoveOption action() {
        return new MoveOption(ACTION);
    }

    public static MoveOption create() {
        return new MoveOption(CREATE);
    }

    public static MoveOption non() {
        return new MoveOption(NON);
    }

    public boolean isStart() {
        return kind == START || kind == FULL;
    }

    public boolean isEnd() {
        return kind == END || kind == FULL;
    }

    public boolean isAction() {
        return kind == ACTION;
    }

    public boolean isCreate() {
        return kind == CREATE;
    }

    public boolean isNon() {
        return kind == NON;
    }
}
