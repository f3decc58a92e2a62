/*
 * Clears the used ad before calling loadAd, so a replacement delivered during that call is not
 * wiped, and only then moves the listener's game on.
 */
package game.core.helpers;

import d.e.b.a.a.g0.d_2;

/**
 * The reward skips the game to the next level; the used ad is dropped and a new one requested.
 */
public class RewardEarnedListener implements d_2 {

    private final RewardedAds rewardedAds;

    public RewardEarnedListener(RewardedAds rewardedAds) {
        this.rewardedAds = rewardedAds;
    }

    @Override
    public void a() {
        rewardedAds.rewardedAd = null;
        rewardedAds.loadAd();
        rewardedAds.listener.nextLevel();
    }
}
