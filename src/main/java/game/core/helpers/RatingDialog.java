/*
 * All fields are public and are filled in by whoever builds the dialog. This one listener serves
 * both buttons and all five stars and tells them apart by identity. A star click lights every star
 * up to and including the clicked one and dims the rest, so the third star gives on, on, on, off,
 * off. Rate it writes the preference with apply, then starts the store intent for the app's own
 * package, then dismisses the dialog.
 */
package game.core.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sybetec.onelineonetouch.MyGlobalApplication;
import com.sybetec.onelineonetouch.R;

/**
 * A star lights the stars up to it. Rate it opens the store page and stores OPENCOUNT 111, which
 * stops the prompt for good; Close only closes.
 */
public class RatingDialog implements View.OnClickListener {

    public Activity activity;
    public MyGlobalApplication app;
    public Dialog dialog;
    public ImageView star1, star2, star3, star4, star5;
    public Button closeButton, rateButton;

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            dialog.dismiss();
        } else if (view == rateButton) {
            app.prefsEditor.putInt("OPENCOUNT", 111).apply();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getBaseContext().getPackageName()));
            activity.startActivity(intent);
            dialog.dismiss();
        } else {
            boolean lit = true;
            for (ImageView star : new ImageView[]{star1, star2, star3, star4, star5}) {
                star.setImageResource(lit ? R.drawable.star_on : R.drawable.star_off);
                if (star == view) {
                    lit = false;
                }
            }
        }
    }
}
