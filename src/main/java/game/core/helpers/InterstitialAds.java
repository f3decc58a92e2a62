/*
 * The constructor starts the first load. Each loaded ad is stored and given a b callback that
 * clears interstitialAd and loads again, so the field reads null until the replacement arrives.
 */
package game.core.helpers;

import com.sybetec.onelineonetouch.MyGlobalApplication;

import d.e.b.a.a.b0.a;

/**
 * Holds a loaded interstitial ad; once one has been shown, the next is loaded.
 */
public class InterstitialAds {

    public MyGlobalApplication application;
    public a interstitialAd;

    public InterstitialAds(MyGlobalApplication application) {
        this.application = application;
        loadAd();
    }

    public void loadAd() {
        a.a(application, ad -> {
            interstitialAd = ad;
            ad.b = () -> {
                interstitialAd = null;
                loadAd();
            };
        });
    }
}
