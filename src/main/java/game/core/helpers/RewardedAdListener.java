package game.core.helpers;

/**
 * The game that a rewarded ad's reward moves on to its next level.
 */
public interface RewardedAdListener extends LevelListener {
}
