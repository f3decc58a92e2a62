// Stand-in for AndroidX's back dispatcher (shrunk to c.a.j): a() runs the platform's own back.
package c.a;

public class j {

    private final Runnable back;

    public j(Runnable back) {
        this.back = back;
    }

    public void a() {
        back.run();
    }
}
