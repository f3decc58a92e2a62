/*
 * Holds state shared across the app's screens: preferences with a single editor, the interstitial
 * and rewarded ad helpers, analytics, and the bannerEnabled and soundOn flags. onCreate builds all
 * of these before any activity runs, and screens reach them by casting getApplicationContext().
 */
package com.sybetec.onelineonetouch;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import game.core.helpers.InterstitialAds;
import game.core.helpers.RewardedAds;

public class MyGlobalApplication extends MultiDexApplication {

	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public InterstitialAds interstitialAds;
	public RewardedAds rewardedAds;
	public FirebaseAnalytics analytics;
	
	public int adCounter = 0;
	public boolean bannerEnabled = true;
	public boolean soundOn = true;

	/**
	 * True only when there is an active network of Wi-Fi or mobile type; no connectivity service,
	 * no active network, or any other type returns false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null) {
				// connected to the internet
				if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					// connected to wifi
					return true;
				} else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
			}
		}
		return false;
	}

	public void logEvent(String actionID, String name, int value){
		// The value goes into a one-entry bundle keyed by name. Any exception, including a null
		// analytics, is swallowed, so logging never disrupts the caller.
		try{
			Bundle params = new Bundle();
			params.putInt(name, value);
			analytics.logEvent(actionID, params);
		} catch (Exception ignored){
			
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		prefsEditor = prefs.edit();
		MobileAds.a(this);

		interstitialAds=new InterstitialAds(this);
		rewardedAds=new RewardedAds(this);

		analytics = FirebaseAnalytics.getInstance(this);
	}
}
