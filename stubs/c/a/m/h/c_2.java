// Stand-in for AndroidX's StartActivityForResult contract (shrunk to c.a.m.h.c_2).
package c.a.m.h;

import android.app.Instrumentation;
import android.content.Intent;

public class c_2 {

    public Intent a(Intent input) {
        return input;
    }

    public Instrumentation.ActivityResult b(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
