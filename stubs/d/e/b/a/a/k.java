// Stand-in for the ad SDK's banner view (shrunk to d.e.b.a.a.k): a plain placeholder that logs
// its pause, resume and destroy.
package d.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class k extends TextView {

    public k(Context context) {
        super(context);
        setText("Ad");
        setBackgroundColor(Color.LTGRAY);
        setPadding(40, 20, 40, 20);
    }

    public void a() {
        Log.i("Ads", "banner destroyed");
    }

    public void c() {
        Log.i("Ads", "banner paused");
    }

    public void d() {
        Log.i("Ads", "banner resumed");
    }
}
