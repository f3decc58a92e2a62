/*
 * The one callback that moves a game on by a single level.
 */
package game.core.helpers;

public interface LevelListener {
    void nextLevel();
}
