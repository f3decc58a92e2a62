// Stand-in for AndroidX's LifecycleRegistry (shrunk to c.o.p): b is the current state.
package c.o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class p extends Lifecycle {

    public State b = State.INITIALIZED;
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public p(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // LifecycleRegistry takes any LifecycleObserver and replays missed events to a new one;
        // this one casts and adds it silently.
        observers.add((LifecycleEventObserver) observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return b;
    }

    /** Moves one step to the state and tells each observer the event that leads there. */
    public void d(State state) {
        Event event = state.compareTo(b) > 0 ? Event.upTo(state) : Event.downFrom(b);
        b = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
