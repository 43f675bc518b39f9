/*
 * Runs the same App renderer as a live wallpaper service, reading saved preferences on creation.
 */
package com.draverel.hellfire.lwp;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class Wallpaper extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication() {
		initialize(new App(this));
		super.onCreateApplication();
	}

}
