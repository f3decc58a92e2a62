/*
 * Binds AppItem rows to a RecyclerView. Each row is the app_item layout, with its text set to the
 * app's name, and a click starts an ACTION_VIEW intent for that app's store page. The list is held
 * by reference, not copied, so rows added to it later appear once notifyDataSetChanged is called.
 */
package game.core.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybetec.onelineonetouch.R;

import java.util.ArrayList;

/**
 * Shows each app by name; a tap opens its store page.
 */
public class AppsListAdapter extends RecyclerView.Adapter<AppsListAdapter.Holder> {

    private final Activity activity;
    private final ArrayList<AppItem> apps;

    public AppsListAdapter(Activity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem app = apps.get(position);
        // The root of the app_item layout must itself be a TextView, or this cast fails.
        TextView nameText = (TextView) holder.itemView;
        nameText.setText(app.name);
        // The listener is replaced on every bind, so a recycled row opens the app now bound to it,
        // not the app it showed before.
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
