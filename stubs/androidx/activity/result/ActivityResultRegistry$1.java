// Stand-in for the lifecycle observer that AndroidX's ActivityResultRegistry makes for a key:
// started, its callback is registered; stopped, taken away; destroyed, the key is unregistered.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import c.a.m.e_2;

public class ActivityResultRegistry$1 implements LifecycleEventObserver {

    public final e_2 a;
    public final String b;
    public final ActivityResultCallback<ActivityResult> c;
    public final ActivityResultContracts.StartActivityForResult d;

    public ActivityResultRegistry$1(e_2 registry, String key, ActivityResultCallback<ActivityResult> callback,
            ActivityResultContracts.StartActivityForResult contract) {
        this.a = registry;
        this.b = key;
        this.c = callback;
        this.d = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            a.c(b, this);
        } else if (event == Lifecycle.Event.ON_STOP) {
            a.c(b, null);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            a.e(b);
        }
    }
}
