/*
 * The constructor requests the first ad, and loadAd only stores what its callback receives.
 * listener stays null until assigned, and RewardEarnedListener needs it before any reward arrives.
 */
package game.core.helpers;

import com.sybetec.onelineonetouch.MyGlobalApplication;

import d.e.b.a.a.g0.c_2;

/**
 * Holds a loaded rewarded ad and the game that its reward goes to.
 */
public class RewardedAds {

    public MyGlobalApplication application;
    public RewardedAdListener listener;
    public c_2 rewardedAd;

    public RewardedAds(MyGlobalApplication application) {
        this.application = application;
        loadAd();
    }

    public void loadAd() {
        c_2.a(application, ad -> rewardedAd = ad);
    }
}
