/*
 * Wraps one level change as a Runnable so it can be posted or scheduled; each run calls nextLevel
 * once on the listener it was built with.
 */
package app.game.helpers;

import game.core.helpers.LevelListener;

/**
 * Moves the game on to its next level.
 */
public class NextLevelTask implements Runnable {

    private final LevelListener game;

    public NextLevelTask(LevelListener game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.nextLevel();
    }
}
