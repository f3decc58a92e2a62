// Stand-in for AndroidX's ActivityResultLauncher (shrunk to c.a.m.c_2).
package c.a.m;

import android.os.Bundle;

public abstract class c_2<I> {
    public abstract void a(I input, Bundle options);
}
