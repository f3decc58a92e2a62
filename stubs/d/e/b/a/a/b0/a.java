// Stand-in for the ad SDK's interstitial ad (shrunk to d.e.b.a.a.b0.a): loads on the next turn
// of the main loop; e() shows it, and b then hears that it was closed.
package d.e.b.a.a.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class a {

    public Runnable b;

    public static void a(Context context, Consumer<a> loaded) {
        new Handler(Looper.getMainLooper()).post(() -> loaded.accept(new a()));
    }

    public void e(Activity activity) {
        Log.i("Ads", "interstitial shown");
        if (b != null) {
            // Runs as soon as the ad is shown; the SDK's dismissal callback comes only when the
            // user closes the ad.
            b.run();
        }
    }
}
