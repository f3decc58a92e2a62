// Stand-in for AndroidX's ActivityResultRegistry (shrunk to c.a.m.e_2): request codes for keys,
// launches for a result, and each result handed to the callback registered for its key.
package c.a.m;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry$1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class e_2 {

    /** The lifecycle of a key and the observers added for it. */
    public static class c_2 {
        public final Lifecycle a;
        public final ArrayList<LifecycleEventObserver> b = new ArrayList<>();

        public c_2(Lifecycle lifecycle) {
            this.a = lifecycle;
        }
    }

    public final Map<String, c_2> d_4 = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, ActivityResultRegistry$1> callbacks = new HashMap<>();
    private final Map<String, Instrumentation.ActivityResult> pending = new HashMap<>();
    final Activity activity;
    /**
     * Codes count up from 100, whereas AndroidX's registry gives out request codes of 0x10000 or
     * above.
     */
    private int nextCode = 100;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code, once. */
    public void d(String key) {
        if (!codes.containsKey(key)) {
            codes.put(key, nextCode);
            keys.put(nextCode++, key);
        }
    }

    public void a(String key, Intent intent, Bundle options) {
        activity.startActivityForResult(intent, codes.get(key), options);
    }

    /** Returns false when the code is not one of this registry's. */
    public boolean b(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        pending.put(key, new Instrumentation.ActivityResult(resultCode, data));
        c(key, callbacks.get(key));
        return true;
    }

    /** Registers the callback of the key (null takes it away); a result that waits reaches it. */
    public void c(String key, ActivityResultRegistry$1 callback) {
        callbacks.put(key, callback);
        Instrumentation.ActivityResult result = pending.get(key);
        if (callback != null && result != null) {
            pending.remove(key);
            callback.c.onActivityResult(callback.d.parseResult(result.getResultCode(), result.getResultData()));
        }
    }

    public void e(String key) {
        Integer code = codes.remove(key);
        keys.remove(code);
        callbacks.remove(key);
        pending.remove(key);
        // Only drops the key's entry; AndroidX's unregister also removes each of its observers
        // from the Lifecycle, but here they stay added.
        d_4.remove(key);
    }
}
