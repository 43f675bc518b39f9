/*
 * Drives the Launcher activity under Robolectric and checks its preview and buttons. Each test
 * builds a fresh, fully set-up activity, clicks a view by id and inspects the intent that was
 * started, which Robolectric records instead of launching. assertShare and assertView are shared
 * with SettingsTest, so both screens are held to the same share and store intents.
 */
package com.draverel.hellfire.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	Launcher launcher;

	@Before
	public void open() {
		// setup() runs create, start, post-create, resume and visible in turn, so views are
		// inflated and their listeners attached before any test clicks.
		launcher = Robolectric.buildActivity(Launcher.class).setup().get();
	}

	private Intent click(int id) {
		launcher.findViewById(id).performClick();
		// Gives null if the click started nothing. getNextStartedActivity also removes the intent
		// from Robolectric's queue, so each click's intent can be read only once.
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void showsPreviewInsideLayout() {
		RelativeLayout layout = launcher.findViewById(R.id.previewLayout);
		assertSame(launcher.gameView, layout.getChildAt(0));
	}

	@Test
	public void setWallpaperAsksForThisService() {
		Intent intent = click(R.id.setwallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(launcher, Wallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsOpensSettings() {
		assertEquals(Settings.class.getName(), click(R.id.settings).getComponent().getClassName());
	}

	static void assertShare(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only checks that the text contains the app name, not the rest of the message.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Hellfire Live Wallpaper"));
	}

	static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void shareRateAndMoreFree() {
		assertShare(click(R.id.share));
		assertView("market://details?id=com.draverel.hellfire.lwp", click(R.id.rate));
		assertView("market://search?q=pub:TwoBit", click(R.id.morefree));
	}

	@Test
	public void backFinishes() {
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
	}
}
