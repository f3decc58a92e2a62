// Stand-in for AndroidX's AlertController: b_2 holds what the builder sets.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public View n;
        public boolean j = true;
        public CharSequence f, h;
        public DialogInterface.OnClickListener g, i;
    }
}
