/*
 * Shows a live preview of the wallpaper renderer inside the launcher layout, with buttons to apply
 * the wallpaper, open settings, rate, share and see more apps, plus an ad banner. onClick
 * dispatches on the clicked view's id to each action. Back presses go to the ad manager instead of
 * the default behaviour.
 */
package com.draverel.hellfire.lwp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.two.bit.admanager.AdApplication;
import com.two.bit.admanager.Admanager;
import com.two.bit.admanager.Utils;

public class Launcher extends AndroidApplication implements View.OnClickListener {
	
	View gameView;
	Button setWallpaper,moreFree,rateApp,settings,share;
	Admanager admanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_launcher);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		
		RelativeLayout layout = findViewById(R.id.previewLayout);
		// initializeForView wraps a new App in a view driven by this activity's lifecycle; the App
		// reads saved preferences in its constructor.
		gameView = initializeForView(new App(this), cfg);
		layout.addView(gameView);
		
		setWallpaper = initButton(R.id.setwallpaper);
		moreFree = initButton(R.id.morefree);
		rateApp = initButton(R.id.rate);
		settings = initButton(R.id.settings);
		share = initButton(R.id.share);

		admanager = ((AdApplication) getApplication()).getAdmanager();
		String bannerId = getResources().getString(R.string.banner_id);

		admanager.init_banner(this, null, bannerId);
	}

	/**
	 * Looks up a button in the current layout and makes this activity its listener, so
	 * setContentView must have run first.
	 */
	private Button initButton(int id){
		Button button = findViewById(id);
		button.setOnClickListener(this);

		return button;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setwallpaper:
			setWallpaper(this);
			break;
		case R.id.morefree:
			Utils.moreapps(this, "TwoBit");
			break;
		case R.id.rate:
			Utils.rateThisApp(this);
			break;
		case R.id.settings:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			break;
		case R.id.share:
			Utils.share(this, getResources().getString(R.string.app_name));
			break;
		}
	}

	
	/**
	 * On Jelly Bean and later the system preview opens directly on this app's Wallpaper service;
	 * earlier versions only offer the general chooser, so a toast names the wallpaper to pick.
	 */
	public void setWallpaper(Activity main) {
		final Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String pkgName = Wallpaper.class.getPackage().getName();
			String className = Wallpaper.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkgName, className));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast.makeText(main, "Set " + main.getResources().getString(R.string.app_name) + " Wallpaper", Toast.LENGTH_LONG).show();
		}

		main.startActivityForResult(intent, 0);
	}

	/**
	 * Does not call super; whether the activity closes is left to the ad manager after a full-page
	 * ad is requested.
	 */
	@Override
	public void onBackPressed() {
		String fullId = getResources().getString(R.string.fullpage_id);
		admanager.loadAds(this, null, null, fullId);
		admanager.onBackPressedAds(this);
	}
}
