package com.two.bit.admanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the ad library's helpers: share, rate and more apps through Android intents.
 */
public class Utils {

	public static void share(Activity activity, String appName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, appName);
		intent.putExtra(Intent.EXTRA_TEXT, appName + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, "Share " + appName));
	}

	public static void rateThisApp(Activity activity) {
		open(activity, "market://details?id=" + activity.getPackageName());
	}

	public static void moreapps(Activity activity, String publisher) {
		open(activity, "market://search?q=pub:" + publisher);
	}

	private static void open(Activity activity, String uri) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
