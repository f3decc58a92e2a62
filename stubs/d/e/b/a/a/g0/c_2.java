// Stand-in for the ad SDK's rewarded ad (shrunk to d.e.b.a.a.g0.c_2): loads on the next turn of
// the main loop; shown, it hands the listener its reward as a test ad does.
package d.e.b.a.a.g0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class c_2 {

    public static void a(Context context, Consumer<c_2> loaded) {
        new Handler(Looper.getMainLooper()).post(() -> loaded.accept(new c_2()));
    }

    public void d(Activity activity, d.e.b.a.a.g0.d_2 listener) {
        Log.i("Ads", "rewarded shown");
        // Rewards at once, whereas the SDK calls this listener only after the user has earned the
        // reward.
        listener.a();
    }
}
