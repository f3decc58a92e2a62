// Stand-in for Guava's ListenableFuture (shrunk to d.e.c.a.a.a).
package d.e.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
