/*
 * Both players exist from construction, so they can be released or replaced without a null check.
 * The application context must be a MyGlobalApplication, or the cast throws.
 */
package game.core.helpers;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.sybetec.onelineonetouch.MyGlobalApplication;

/**
 * The game's sound players; each is released before the next sound replaces it.
 */
public class RewardHelper {

    public Context context;
    public MyGlobalApplication application;
    public MediaPlayer connectPlayer = new MediaPlayer(), allDonePlayer = new MediaPlayer();

    public RewardHelper(Activity activity) {
        context = activity;
        application = (MyGlobalApplication) activity.getApplicationContext();
    }
}
