// Stand-in for AndroidX's MultiDexApplication (shrunk to c.q.b_2): a plain Application.
package c.q;

public class b_2 extends android.app.Application {
}
