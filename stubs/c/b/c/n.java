// Stand-in for AndroidX's AppCompat activity (shrunk to c.b.c.n): a plain Activity with the
// lifecycle, result registry and back dispatcher that the screens use.
package c.b.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import c.a.m.e_2;
import c.o.k;
import c.o.p;

public class n extends Activity {

    public final AtomicInteger t = new AtomicInteger();
    public final e_2 u = new e_2(this);
    public final p p_2 = new p();
    public final c.a.j s = new c.a.j(super::onBackPressed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.d(k.b_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        p_2.d(k.b_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        p_2.d(k.b_2.RESUMED);
    }

    @Override
    protected void onPause() {
        p_2.d(k.b_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        p_2.d(k.b_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        p_2.d(k.b_2.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!u.b(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
