/*
 * Runnable that, while holding the worker's t lock, calls the worker's b() when u is true and
 * otherwise passes the stored future to v.setFuture.
 */
package c.y.x.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a implements Runnable {
  public final ListenableFuture m;
  public final ConstraintTrackingWorker n;

  public a(ConstraintTrackingWorker worker, ListenableFuture future) {
      this.n = worker;
      this.m = future;
  }

  @Override
  public void run() {
      synchronized (this.n.t) {
          if (this.n.u) {
              this.n.b();
          } else {
              this.n.v.setFuture(this.m);
          }
      }
  }
}
