package com.two.bit.admanager;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.view.View;

/**
 * Stand-in for the ad service: it shows no ads. Back leaves the screen, as it would once the
 * full-page ad is dismissed.
 */
public class Admanager {

	public void init_banner(Activity activity, View parent, String bannerId) {
	}

	public void loadAds(Activity activity, Object listener, Object options, String fullPageId) {
	}

	public void setPreferenceData(PreferenceFragment fragment, String key) {
	}

	public void onBackPressedAds(Activity activity) {
		activity.finish();
	}
}
