// Stand-in for the lifecycle observer that AndroidX's ActivityResultRegistry makes for a key:
// started, its callback is registered; stopped, taken away; destroyed, the key is unregistered.
package androidx.activity.result;

import c.a.m.b_2;
import c.a.m.e_2;
import c.o.k;

import android.app.Instrumentation;

public class ActivityResultRegistry$1 implements k.c_2 {

    public final e_2 a;
    public final String b;
    public final b_2<Instrumentation.ActivityResult> c;
    public final c.a.m.h.c_2 d;

    public ActivityResultRegistry$1(e_2 registry, String key, b_2<Instrumentation.ActivityResult> callback,
            c.a.m.h.c_2 contract) {
        this.a = registry;
        this.b = key;
        this.c = callback;
        this.d = contract;
    }

    @Override
    public void a(k.b_2 state) {
        if (state == k.b_2.STARTED) {
            a.c(b, this);
        } else if (state == k.b_2.CREATED) {
            a.c(b, null);
        } else if (state == k.b_2.DESTROYED) {
            a.e(b);
        }
    }
}
