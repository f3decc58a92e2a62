// Stand-in for AndroidX's Lifecycle (shrunk to c.o.k): observers and the lifecycle states.
package c.o;

public abstract class k {

    public enum b_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    /** An observer hears each new state. */
    public interface c_2 {
        void a(b_2 state);
    }

    public abstract void a(c_2 observer);
}
