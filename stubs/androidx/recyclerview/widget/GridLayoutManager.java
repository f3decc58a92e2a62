// Stand-in for AndroidX's GridLayoutManager: the number of items to a row.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Only stores the span count and lays nothing out; in AndroidX this class is the RecyclerView's
 * layout manager.
 */
public class GridLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
