/*
 * Finishes the MainStart it was built with only when the result code is 102. Every other code, 101
 * included, leaves that screen running.
 */
package game.core.helpers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sybetec.onelineonetouch.MainStart;

/**
 * The result of the apps list screen: 102 (exit) closes the start screen, and with it the app;
 * 101 (cancel) leaves it open.
 */
public class AppsListResultCallback implements ActivityResultCallback<ActivityResult> {

    private final MainStart activity;

    public AppsListResultCallback(MainStart activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == 102) {
            activity.finish();
        }
    }
}
