/*
 * Finishes the activity given to the constructor, whatever button index arrives; GameTest sees
 * isFinishing turn true after the positive button.
 */
package game.core.helpers;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Yes leaves the game screen.
 */
public class ExitYesClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public ExitYesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
