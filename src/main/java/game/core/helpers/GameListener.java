package game.core.helpers;

/**
 * The game screen that hosts the board.
 */
public interface GameListener {
}
