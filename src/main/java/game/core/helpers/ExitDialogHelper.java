/*
 * Keeps the activity, the same object again as a Context, and an ad view. adView stays null unless
 * bannerEnabled was true at construction.
 */
package game.core.helpers;

import android.app.Activity;
import android.content.Context;

import d.e.b.a.a.k;

/**
 * What the exit dialog needs: its activity and, when ads are on, a square banner.
 */
public class ExitDialogHelper {

    public Activity activity;
    public Context context;
    public boolean bannerEnabled;
    public k adView;

    public ExitDialogHelper(Activity activity, boolean bannerEnabled) {
        this.activity = activity;
        this.context = activity;
        this.bannerEnabled = bannerEnabled;
        if (bannerEnabled) {
            adView = new k(activity);
        }
    }
}
