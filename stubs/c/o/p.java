// Stand-in for AndroidX's LifecycleRegistry (shrunk to c.o.p): b is the current state.
package c.o;

import java.util.ArrayList;
import java.util.List;

public class p extends k {

    public b_2 b = b_2.INITIALIZED;
    private final List<c_2> observers = new ArrayList<>();

    @Override
    public void a(c_2 observer) {
        observers.add(observer);
    }

    /** Moves to the state and tells each observer. */
    public void d(b_2 state) {
        b = state;
        for (c_2 observer : new ArrayList<>(observers)) {
            observer.a(state);
        }
    }
}
