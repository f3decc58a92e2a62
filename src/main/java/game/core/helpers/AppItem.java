/*
 * A fixed pair, built by AppsListLoader from one fetched line and shown by AppsListAdapter.
 */
package game.core.helpers;

/**
 * One app of the apps list: its name and its store package.
 */
public class AppItem {

    public final String name, packageName;

    public AppItem(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
