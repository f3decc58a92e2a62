/*
 * doInBackground runs off the main thread and only builds a new list. onPostExecute runs on the
 * main thread and is the one place that touches the activity's apps list and adapter. Each line is
 * split at its first space, so an app's name may contain spaces.
 */
package game.core.helpers;

import android.os.AsyncTask;

import com.sybetec.onelineonetouch.MyAppsListMain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the apps list, one app a line ("store.package Name"), fills the screen's list and tells
 * its adapter. A failed fetch leaves the list empty.
 */
public class AppsListLoader extends AsyncTask<Void, Void, List<AppItem>> {

    private final MyAppsListMain activity;
    private final String url;

    public AppsListLoader(MyAppsListMain activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected List<AppItem> doInBackground(Void... params) {
        List<AppItem> list = new ArrayList<AppItem>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                int space = line.indexOf(' ');
                if (space > 0) {
                    // For "com.example.dots Dots and Boxes" the space is at 16, which gives
                    // package "com.example.dots" and name "Dots and Boxes". A line with no space
                    // (-1) or with a leading space (0) adds nothing.
                    list.add(new AppItem(line.substring(space + 1), line.substring(0, space)));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Items read before the failure are dropped, so the screen never shows a partial list.
            list.clear();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<AppItem> list) {
        activity.apps.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }
}
