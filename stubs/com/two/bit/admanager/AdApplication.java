package com.two.bit.admanager;

import android.app.Application;

/**
 * Stand-in for the ad library's Application: it holds the one Admanager the screens share.
 */
public class AdApplication extends Application {

	private final Admanager admanager = new Admanager();

	public Admanager getAdmanager() {
		return admanager;
	}
}
