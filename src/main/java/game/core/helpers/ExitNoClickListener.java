/*
 * Dismisses only the dialog it is attached to, whatever button index arrives, and leaves the
 * activity untouched.
 */
package game.core.helpers;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * No closes the exit dialog, and the game goes on.
 */
public class ExitNoClickListener implements DialogInterface.OnClickListener {

    public ExitNoClickListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
