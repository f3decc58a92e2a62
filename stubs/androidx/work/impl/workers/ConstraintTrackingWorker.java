// Stand-in for WorkManager's ConstraintTrackingWorker: t is its lock, u tells that the
// constraints are unmet, v is its result future; b() sets that result to retry.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    public static final String RETRY = "retry";

    public final Object t = new Object();
    public volatile boolean u;
    public final SettableFuture<Object> v = SettableFuture.create();

    public void b() {
        // Sets the plain string "retry", where WorkManager sets a ListenableWorker.Result.retry().
        v.set(RETRY);
    }
}
