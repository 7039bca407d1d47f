package GameEngine.Moves;

/**
 * A move a player makes in a turn. It has no members; the flows and rules cast it to the kind
 * of move their game uses.
 */
public interface Move {
}
