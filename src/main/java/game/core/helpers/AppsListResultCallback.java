package game.core.helpers;

import android.app.Instrumentation;

import c.a.m.b_2;

import com.sybetec.onelineonetouch.MainStart;

/**
 * The result of the apps list screen: 102 (exit) closes the start screen, and with it the app;
 * 101 (cancel) leaves it open.
 */
public class AppsListResultCallback implements b_2<Instrumentation.ActivityResult> {

    private final MainStart activity;

    public AppsListResultCallback(MainStart activity) {
        this.activity = activity;
    }

    @Override
    public void a(Instrumentation.ActivityResult result) {
        if (result.getResultCode() == 102) {
            activity.finish();
        }
    }
}
