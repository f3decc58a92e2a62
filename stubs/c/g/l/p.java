// Stand-in for AndroidX's TextViewCompat (shrunk to c.g.l.p).
package c.g.l;

import android.widget.TextView;

public class p {

    public static void h(TextView textView, int autoSizeTextType) {
        textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }
}
