/*
 * Runs the start menu. onCreate wires the five buttons, restores the sound setting, registers an
 * activity result launcher for the apps list screen, and may show a rating dialog depending on a
 * launch counter kept in preferences. Button taps log an analytics event, then either build an
 * intent for sharing, rating, playing or the developer page, or toggle and save the sound flag.
 * Back opens MyAppsListMain through the launcher when online, and onActivityResult finishes this
 * screen when the apps list reports its exit code.
 */
package com.sybetec.onelineonetouch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;

import c.a.m.e_2;
import c.b.c.n;
import c.o.p;

import game.core.helpers.AppsListResultCallback;
import game.core.helpers.RatingDialog;

public class MainStart extends n implements View.OnClickListener {

    public MyGlobalApplication app;
    public ImageView playButton, rateButton, moreAppsButton, shareButton, soundButton;
    public ActivityResultLauncher<Intent> launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        app = (MyGlobalApplication) getApplicationContext();
        playButton = (ImageView) findViewById(R.id.imgGameStart);
        moreAppsButton = (ImageView) findViewById(R.id.imgMoreApps);
        shareButton = (ImageView) findViewById(R.id.imgShare);
        rateButton = (ImageView) findViewById(R.id.imgRate);
        soundButton = (ImageView) findViewById(R.id.imgSound);

        playButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        // VOLUME defaults to true, so sound stays on until the player turns it off, and the icon
        // is set to match the stored flag.
        app.soundOn = app.prefs.getBoolean("VOLUME", true);
        if (app.soundOn) {
            soundButton.setImageResource(R.drawable.sound_on_selector);
        } else {
            soundButton.setImageResource(R.drawable.sound_off_selector);
        }

        // register the activity result launcher for the apps list screen
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        AppsListResultCallback callback = new AppsListResultCallback(this);
        e_2 registry = this.u;
        String key = "activity_rq#" + t.getAndIncrement();
        p lifecycle = this.p_2;
        // Registration must happen before the lifecycle reaches STARTED; at STARTED or any later
        // state this throws IllegalStateException, which is why it runs inside onCreate.
        if (lifecycle.b.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.b
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.d(key);
        e_2.c_2 holder = registry.d_4.get(key);
        // An entry already stored under this key is reused; otherwise a new one is built on this
        // activity's lifecycle, and either way it is stored back under the key.
        if (holder == null) {
            holder = new e_2.c_2(lifecycle);
        }
        // The observer ties the key to AppsListResultCallback and the StartActivityForResult
        // contract, and is added to the lifecycle and the holder.
        ActivityResultRegistry$1 observer = new ActivityResultRegistry$1(registry, key, callback, contract);
        holder.a.addObserver(observer);
        holder.b.add(observer);
        registry.d_4.put(key, holder);
        // onBackPressed launches through this launcher, which uses the same registry, key and
        // contract as the observer above.
        launcher = new c.a.m.d_2(registry, key, contract);

        // A stored count of exactly 111 skips this block. Below 2 the count is only incremented:
        // launch one stores 1 and launch two stores 2. From the third launch it stays at 2 here,
        // and the rating dialog shows whenever the device is online.
        int openCount = app.prefs.getInt("OPENCOUNT", 0);
        if (openCount != 111) {
            if (openCount >= 2) {
                if (app.isOnline()) {
                    RatingDialog ratingDialog = new RatingDialog();
                    ratingDialog.activity = this;
                    ratingDialog.app = app;
                    ratingDialog.dialog = new Dialog(ratingDialog.activity);
                    ratingDialog.dialog.setContentView(R.layout.dlg_rating);
                    // Neither back nor a tap outside closes the dialog, so the player has to use
                    // its own controls.
                    ratingDialog.dialog.setCancelable(false);
                    ratingDialog.dialog.setCanceledOnTouchOutside(false);
                    double screenWidth = ratingDialog.activity.getResources().getDisplayMetrics().widthPixels;
                    // The dialog is a square at 85% of the screen width: 1080 pixels gives 918 by
                    // 918.
                    int dialogSize = (int) (screenWidth * 0.85);
                    ratingDialog.dialog.getWindow().setLayout(dialogSize, dialogSize);
                    ratingDialog.star1 = (ImageView) ratingDialog.dialog.findViewById(R.id.rateStar1);
                    ratingDialog.star2 = (ImageView) ratingDialog.dialog.findViewById(R.id.rateStar2);
                    ratingDialog.star3 = (ImageView) ratingDialog.dialog.findViewById(R.id.rateStar3);
                    ratingDialog.star4 = (ImageView) ratingDialog.dialog.findViewById(R.id.rateStar4);
                    ratingDialog.star5 = (ImageView) ratingDialog.dialog.findViewById(R.id.rateStar5);
                    ratingDialog.closeButton = (Button) ratingDialog.dialog.findViewById(R.id.btnClose);
                    ratingDialog.rateButton = (Button) ratingDialog.dialog.findViewById(R.id.btnRateIt);
                    ratingDialog.star1.setOnClickListener(ratingDialog);
                    ratingDialog.star2.setOnClickListener(ratingDialog);
                    ratingDialog.star3.setOnClickListener(ratingDialog);
                    ratingDialog.star4.setOnClickListener(ratingDialog);
                    ratingDialog.star5.setOnClickListener(ratingDialog);
                    ratingDialog.closeButton.setOnClickListener(ratingDialog);
                    ratingDialog.rateButton.setOnClickListener(ratingDialog);
                    ratingDialog.dialog.show();
                }
            } else {
                app.prefsEditor.putInt("OPENCOUNT", (openCount + 1)).apply();
            }
        }

    }

    @Override
    public void onBackPressed() {
        app.logEvent("MoreAppsOnline", "Open", 1);
        // Both paths log events: online, the apps list opens through the registered launcher
        // instead of leaving; offline, s.onBackPressed() runs.
        if (app.isOnline()) {
            Intent intent = new Intent(MainStart.this, MyAppsListMain.class);
            launcher.launch(intent, null);
        } else {
            app.logEvent("ExitAppOffline", "Close", 1);
            s.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result 102 closes this screen; MyAppsListMain returns 102
        // from its exit button or when starting its loader throws.
        if (requestCode == 100 && resultCode == 102) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.imgShare) {
            app.logEvent("ShareMeBtn", "Share", 1);
            Intent share = new Intent(Intent.ACTION_SEND);
            // Share and rate both point at this app's own store page, built from the package name.
            String storeLink = "https://play.google.com/store/apps/details?id=" + this.getBaseContext().getPackageName();
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, storeLink);
            intent = Intent.createChooser(share, "");
        } else {
            if (view.getId() == R.id.imgRate) {
                app.logEvent("RateMeBtn", "Rate", 1);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName()));
            } else if (view.getId() == R.id.imgGameStart) {
                app.logEvent("PlayBtn", "Play", 1);
                intent = new Intent(MainStart.this, MainActivity.class);
            } else {
                if (view.getId() == R.id.imgMoreApps) {
                    app.logEvent("MoreAppsBtn", "MoreApp", 1);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                } else {
                    if (view.getId() == R.id.imgSound) {
                        app.logEvent("SoundBtn", "Sound", 1);
                        // The toggle is saved under VOLUME at once, so the choice survives
                        // restarts, and the icon is swapped to match.
                        app.soundOn = !app.soundOn;
                        app.prefsEditor.putBoolean("VOLUME", app.soundOn).apply();
                        if (app.soundOn) {
                            soundButton.setImageResource(R.drawable.sound_on_selector);
                        } else {
                            soundButton.setImageResource(R.drawable.sound_off_selector);
                        }
                    }
                    // The sound button and any unmatched view return here, so startActivity below
                    // runs only on paths that assigned an intent.
                    return;
                }
            }
        }
        startActivity(intent);
    }
}
