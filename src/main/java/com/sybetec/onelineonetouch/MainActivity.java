/*
 * Drives the puzzle screen. onCreate restores the saved level index, wires the close and skip
 * buttons, registers as the rewarded-ad listener, adds a banner when enabled and schedules
 * loadLevel. loadLevel decodes the current level string, scales its dots into OneTouchView's
 * measured size, and hands the view the dots, the answer count and each solution segment's end
 * points. nextLevel saves the advanced index and reloads. Close and back open the exit dialog,
 * while skip offers a rewarded ad and then stays disabled for ten seconds.
 */
package com.sybetec.onelineonetouch;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

import c.b.c.n;

import d.e.b.a.a.k;

import game.core.helpers.BannerAd;
import game.core.helpers.ExitDialogHelper;
import game.core.helpers.ExitNoClickListener;
import game.core.helpers.ExitYesClickListener;
import game.core.helpers.GameListener;
import game.core.helpers.LevelDecoder;
import game.core.helpers.LevelListener;
import game.core.helpers.RewardEarnedListener;
import game.core.helpers.RewardHelper;
import game.core.helpers.RewardedAdListener;
import game.core.helpers.RewardedAds;

import nl.dionsegijn.konfetti.KonfettiView;

public class MainActivity extends n implements View.OnClickListener, GameListener, RewardedAdListener, LevelListener {

	public MyGlobalApplication app;
	public OneTouchView oneTouchView;
	public String[] levels;
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Zero-based index into levels, restored from and saved under "LVL"; the label shows it plus
	 * one, so index 0 reads as level 1.
	 */
	public int levelIndex = 0, viewWidth, viewHeight;
	public TextView levelText;
	public LinearLayout bannerAdsLayout;
	public BannerAd bannerAd;
	public ExitDialogHelper exitDialogHelper;
	public boolean loadError = false;
	public ImageView closeButton, skipButton;

	public RewardHelper rewardHelper;
	public KonfettiView konfettiView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		app = (MyGlobalApplication) getApplicationContext();
		levelIndex = app.prefs.getInt("LVL", DEFAULT_VALUE);
		levels = getResources().getStringArray(R.array.levels);
		bannerAdsLayout = (LinearLayout) findViewById(R.id.linearLayoutBannerAds);
		oneTouchView = (OneTouchView) findViewById(R.id.viewOneTouch);
		closeButton = (ImageView) findViewById(R.id.imgClose);
		levelText = (TextView) findViewById(R.id.txtLevel);
		skipButton = (ImageView) findViewById(R.id.imgSkip);
		konfettiView = (KonfettiView) findViewById(R.id.kvAnimation);

		oneTouchView.activity = this;
		closeButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);

		rewardHelper = new RewardHelper(this);
		app.rewardedAds.listener = this;

		exitDialogHelper = new ExitDialogHelper(this, app.bannerEnabled);

		if (app.bannerEnabled) {
			bannerAd = new BannerAd(this);
			bannerAdsLayout.addView(bannerAd.adView);
		}

		// loadLevel reads the view's getWidth and getHeight, which are 0 until the first layout
		// pass; posting it 200 ms later lets layout run first, so the scaling does not collapse
		// every dot to 0.
		new Handler().postDelayed(
				new Runnable() {

					@Override
					public void run() {
						loadLevel();
					}
				}, 200);
	}

	public final void showExitDialog() {
		String title = getString(R.string.exitConfirm);
		String noText = getString(R.string.exitConfirmNo);
		String yesText = getString(R.string.exitConfirmYes);
		k adView = exitDialogHelper.adView;
		if (adView != null) {
			adView.d();
		}
		View dialogView = exitDialogHelper.activity.getLayoutInflater().inflate(R.layout.square_banner, null);
		c.b.c.k.a builder = new c.b.c.k.a(exitDialogHelper.context);
		AlertController.b_2 params = builder.a;
		params.n = dialogView;
		params.j = false;
		LinearLayout bannerLayout = (LinearLayout) dialogView.findViewById(R.id.linearLayoutBannerAds);
		TextView titleText = (TextView) dialogView.findViewById(R.id.txtTitle);
		titleText.setText(title);
		// uniform auto-size for the title text
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			TextViewCompat.setAutoSizeTextTypeWithDefaults(titleText, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
		} else if (titleText instanceof AutoSizeableTextView) {
			((AutoSizeableTextView) titleText).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
		}
		if (!noText.isEmpty()) {
			params.h = noText;
			params.i = new ExitNoClickListener(this);
		}
		if (!yesText.isEmpty()) {
			params.f = yesText;
			params.g = new ExitYesClickListener(this);
		}
		if (exitDialogHelper.bannerEnabled) {
			// The same ad view is reused for each dialog, and an Android view can have only one
			// parent. It is therefore detached from the previous dialog's layout before being
			// added here, and removeAllViews clears that whole parent.
			if (exitDialogHelper.adView.getParent() != null) {
				((ViewGroup) exitDialogHelper.adView.getParent()).removeAllViews();
			}
			bannerLayout.addView(exitDialogHelper.adView);
		}
		builder.a().show();
	}

	public final void loadLevel() {

		int i = 0;
		viewWidth = oneTouchView.getWidth();
		viewHeight = oneTouchView.getHeight();
		oneTouchView.newGame();
		levelText.setText(getResources().getString(R.string.str_level) + (levelIndex + 1));
		String currentLevelString = levels[levelIndex];
		String solution;
		try {
			solution = LevelDecoder.decode(currentLevelString);
		}
		catch (Exception e) {
			e.printStackTrace();
			loadError = true;
			solution = "ERROR";
		}

		// A thrown decode error or a decoder result of "ERROR" ends the activity with a toast
		// before any parsing.
		if(loadError || solution.equals("ERROR")){
			Toast.makeText(MainActivity.this, "Error while loading game, please try again.", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// The decoded text has three '#' fields: dots as "x,y" joined by '@', a comma list of dot
		// indices tracing the solution, and the answer count.
		String[] solutionSplit = solution.split("#");

		String[] dotsString = solutionSplit[0].split("@");

		for(String dotPoint : dotsString){
			String[] dotCurrentString = dotPoint.split(",");
			// Dots are authored on a 730 by 1160 board and scaled to the view, multiplying before
			// dividing to keep integer precision: x 365 in a 1080-pixel-wide view gives
			// 365*1080/730 = 540.
			int x = Integer.parseInt(dotCurrentString[0])*viewWidth/730;
			int y = Integer.parseInt(dotCurrentString[1])*viewHeight/1160;
			oneTouchView.points.add(new Point(x, y));
		}

		oneTouchView.invalidate();

		String[] myPairString = solutionSplit[1].split(",");
		oneTouchView.setAnsCount(Integer.parseInt(solutionSplit[2]));

		// Each index pairs with the next and the last wraps to the first, so "0,1,2" yields
		// segments 0-1, 1-2 and 2-0; every index must be a valid position in points.
		for( i = 0; i < myPairString.length; i++){
			int ind1, ind2;
			ind1 = Integer.parseInt(myPairString[i]);
			if(i == myPairString.length -1){
				ind2 = Integer.parseInt(myPairString[0]);
			} else {
				ind2 = Integer.parseInt(myPairString[i+1]);
			}

			oneTouchView.startPoints.add(new Point(oneTouchView.points.get(ind1).x, oneTouchView.points.get(ind1).y));
			oneTouchView.endPoints.add(new Point(oneTouchView.points.get(ind2).x, oneTouchView.points.get(ind2).y));
		}
		oneTouchView.drawSolution();
	}

	/**
	 * The new index is saved before loading, so a restart resumes at this level. After the last
	 * level the game starts again at the first.
	 */
	public final void nextLevel(){
		levelIndex = (levelIndex + 1) % levels.length;
		app.prefsEditor.putInt("LVL", levelIndex).apply();
		loadLevel();
	}

	@Override
	public void onPause(){
		super.onPause();
		// The banner exists only when banners were enabled at creation, and the dialog's ad view
		// may be null, so both are checked; onResume and onDestroy follow the same pattern.
		if(bannerAd!=null) bannerAd.adView.c();
		if(exitDialogHelper.adView != null) exitDialogHelper.adView.c();
	}

	@Override
	public void onResume(){
		super.onResume();
		if(bannerAd!=null) bannerAd.adView.d();
		if(exitDialogHelper.adView != null) exitDialogHelper.adView.d();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		if(bannerAd!=null) bannerAd.adView.a();
		if(exitDialogHelper.adView != null) exitDialogHelper.adView.a();
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgClose) {
			showExitDialog();
		}
		if (view.getId() == R.id.imgSkip) {
			// Disabled at once so repeated taps cannot request the ad again; the runnable below
			// re-enables it after 10000 ms whether or not an ad was shown.
			skipButton.setEnabled(false);
			RewardedAds rewardedAds = app.rewardedAds;
			// The ad is attempted only when the application's bannerEnabled flag is set; with no
			// loaded ad the player gets a toast and a fresh load starts for the next tap.
			if (rewardedAds.application.bannerEnabled) {
				d.e.b.a.a.g0.c_2 rewardedAd = rewardedAds.rewardedAd;
				if (rewardedAd != null) {
					rewardedAd.d(this, new RewardEarnedListener(rewardedAds));
				} else {
					Toast.makeText(this, "The rewarded ad isn't ready now, please try again.", Toast.LENGTH_SHORT).show();
					rewardedAds.loadAd();
				}
			}

			new Handler().postDelayed(
					new Runnable() {

						@Override
						public void run() {
							skipButton.setEnabled(true);
						}
					},10000);
		}
	}
}
