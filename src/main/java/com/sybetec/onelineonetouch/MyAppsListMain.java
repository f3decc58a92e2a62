/*
 * Shows a grid of apps in a window sized to part of the screen, with the column count derived from
 * the screen width in dp. An empty list is attached to the adapter, and AppsListLoader is started
 * to fill it. Both buttons and a loader start-up failure end the screen through finishWithResult:
 * cancel returns 101, and exit or failure returns 102.
 */
package com.sybetec.onelineonetouch;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.n;

import game.core.helpers.AppItem;
import game.core.helpers.AppsListAdapter;
import game.core.helpers.AppsListLoader;

import java.util.ArrayList;
import java.util.List;

public class MyAppsListMain extends n implements View.OnClickListener {

    public List<AppItem> apps;
    public Button cancelButton, exitButton;
    public AppsListAdapter adapter;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myapps_activity);

        cancelButton = (Button) findViewById(R.id.app_cancel);
        exitButton = (Button) findViewById(R.id.app_exit);
        cancelButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The window covers 96% of the width and 86% of the height, truncated: 1080 by 1920 pixels
        // gives 1036 by 1651.
        int dialogWidth = (int) (width * 0.96);
        int dialogHeight = (int) (height * 0.86);
        Window window = getWindow();
        window.setLayout(dialogWidth, dialogHeight);

        float dpWidth = dm.widthPixels / dm.density;

        // Roughly one column per 100 dp: 1080 pixels at density 2.625 is about 411 dp, which
        // rounds to 4 columns.
        int columnCount = Math.round(dpWidth / 100);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);


        // Empty list, filled by the loader
        apps = new ArrayList<AppItem>();

        adapter = new AppsListAdapter(this, (ArrayList<AppItem>) apps);
        // Attach the adapter to the recyclerView to populate items
        rv.setAdapter(adapter);

        // If starting the loader throws, the screen closes with 102, the same code as the exit
        // button.
        try {
            new AppsListLoader(this, "http://apps.example/MyApps/myappslist.php").execute();
        } catch (Exception e) {
            e.printStackTrace();
            finishWithResult(102);
        }
    }

    /**
     * Sets the result code with an empty intent before finishing, so the caller receives it.
     */
    public final void finishWithResult(int code) {
        Intent returnIntent = new Intent();
        setResult(code, returnIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.app_cancel) {
            finishWithResult(101);
        } else if (view.getId() == R.id.app_exit) {
            finishWithResult(102);
        }
    }
}
