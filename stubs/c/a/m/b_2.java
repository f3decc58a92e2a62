// Stand-in for AndroidX's ActivityResultCallback (shrunk to c.a.m.b_2).
package c.a.m;

public interface b_2<O> {
    void a(O result);
}
