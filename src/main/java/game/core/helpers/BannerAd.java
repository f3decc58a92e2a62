/*
 * Creates its ad view once from the activity; GameTest finds it as the banner layout's first
 * child.
 */
package game.core.helpers;

import android.app.Activity;

import d.e.b.a.a.k;

/**
 * The banner of the game screen.
 */
public class BannerAd {

    public k adView;

    public BannerAd(Activity activity) {
        adView = new k(activity);
    }
}
