package game.core.helpers;

public interface RewardedAdListener {
    void nextLevel();
}
