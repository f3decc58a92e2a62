// Stand-in for AndroidX's AppCompat AlertDialog (shrunk to c.b.c.k) and its builder: hands on to
// android.app.AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {

    protected k(Context context) {
        super(context);
    }

    public static class a {

        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public k a() {
            k dialog = new k(context);
            dialog.setView(a.n);
            // AppCompat's builder also calls setCanceledOnTouchOutside(true) when the dialog is
            // cancelable; this one does not.
            dialog.setCancelable(a.j);
            if (a.h != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.h, a.i);
            }
            if (a.f != null) {
                dialog.setButton(BUTTON_POSITIVE, a.f, a.g);
            }
            return dialog;
        }
    }
}
