// Stand-in for AndroidX's AppCompat activity (shrunk to c.b.c.n): a plain Activity with the
// lifecycle, result registry and back dispatcher that the screens use.
package c.b.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicInteger;

import c.a.m.e_2;
import c.o.p;

public class n extends Activity implements LifecycleOwner {

    public final AtomicInteger t = new AtomicInteger();
    public final e_2 u = new e_2(this);
    public final p p_2 = new p(this);
    /**
     * The back key never reaches this dispatcher, because this class does not override
     * onBackPressed, whereas ComponentActivity routes the back key through it.
     */
    public final OnBackPressedDispatcher s = new OnBackPressedDispatcher(super::onBackPressed);

    @Override
    public Lifecycle getLifecycle() {
        return p_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.d(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        p_2.d(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        p_2.d(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        p_2.d(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        p_2.d(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        p_2.d(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!u.b(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
