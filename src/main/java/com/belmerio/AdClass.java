/*
 * Keeps small settings in the app's default SharedPreferences and sets up store rating and ads for
 * the screens. Integers and booleans are stored under keys the caller chooses and read back with
 * fixed defaults, so screens can pass choices such as the selected frame or sticker through
 * preferences instead of through intents. layout_strip creates the AdView that AdMobBanner then
 * configures and loads, so the strip must be built before the banner is requested. The methods
 * ending in 1 only forward to their plain versions.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Preferences, rating and ads for the screens. AdMob's sample ad-unit ids, a placeholder StartApp id.
 */
public class AdClass
{
	static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
	static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
	static final String STARTAPP_ID = "000000000";

	/**
	 * Set by layout_strip and used by AdMobBanner, so an AdClass instance drives at most one
	 * banner at a time.
	 */
	AdView adView;

	public void sharedPrefepenceAceptingInteger(Context context, String key, int value)
	{
		// commit writes to storage before it returns, unlike apply, so the value is already saved
		// when the next screen starts.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}

	public int sharedPrefepenceReturningInteger(Context context, String key)
	{
		// A key that was never written reads as 0, so a missing index selects the first item, such
		// as frames_1 in PhotoFrame_Working_6.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
	}

	public void sharedPrefepenceAceptingBoolean(Context context, String key, boolean value)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

	public boolean sharedPrefepenceReturningBoolean(Context context, String key)
	{
		// A flag that was never written reads as true.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
	}

	public void rateMe(Activity activity)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public LinearLayout layout_strip(Activity activity)
	{
		LinearLayout strip = new LinearLayout(activity);
		// Each call replaces the field, so later AdMobBanner calls load into the newest strip
		// only.
		adView = new AdView(activity);
		strip.addView(adView);
		return strip;
	}

	public void AdMobBanner(Activity activity)
	{
		adView.setAdUnitId(BANNER_ID);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void AdMobBanner1(Activity activity)
	{
		AdMobBanner(activity);
	}

	public void AdMobInterstitial(Activity activity)
	{
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(INTERSTITIAL_ID);
		// The listener shows the interstitial as soon as it finishes loading, not at a point the
		// caller chooses.
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void AdMobInterstitial1(Activity activity)
	{
		AdMobInterstitial(activity);
	}

	public void StartAppAds(Activity activity)
	{
		StartAppSDK.init(activity, STARTAPP_ID, true);
	}

	public void StartAppFullPage(Activity activity)
	{
		StartAppAd.showAd(activity);
	}
}
