/*
 * Opens the Settings activity under Robolectric, finds its MyFragment in the content view and
 * works its preferences directly. Setting a preference checks App's static fields and the shared
 * preferences. Clicking a preference checks the started intent with LauncherTest's share and store
 * assertions.
 */
package com.draverel.hellfire.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	Settings settings;
	Settings.MyFragment fragment;

	@Before
	public void open() {
		settings = Robolectric.buildActivity(Settings.class).setup().get();
		// The fragment is looked up in android.R.id.content; if another fragment type were shown
		// there, this cast would fail.
		fragment = (Settings.MyFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
	}

	private void click(String key) {
		Preference preference = fragment.findPreference(key);
		// Calls the click listener directly instead of performing a click, so this throws
		// NullPointerException if the preference has no listener.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	@Test
	public void colourIsSetAndSaved() {
		((ListPreference) fragment.findPreference("color")).setValue("3");
		// The setValue above persists the string "3"; App.whichColor must already follow it as the
		// integer 3.
		assertEquals(3, App.whichColor);
		assertEquals("3", PreferenceManager.getDefaultSharedPreferences(settings).getString("color", null));
	}

	@Test
	public void touchFollowsCheckBox() {
		CheckBoxPreference touch = (CheckBoxPreference) fragment.findPreference("touch");
		touch.setChecked(true);
		assertTrue(App.onTouch);
		touch.setChecked(false);
		assertFalse(App.onTouch);
	}

	@Test
	public void shareAndRate() {
		click("share");
		LauncherTest.assertShare(shadowOf(settings).getNextStartedActivity());
		click("ratethisapp");
		LauncherTest.assertView("market://details?id=com.draverel.hellfire.lwp", shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void onlyMyFragmentIsValid() {
		assertTrue(settings.isValidFragment(Settings.MyFragment.class.getName()));
		assertFalse(settings.isValidFragment("android.preference.PreferenceFragment"));
	}

	@Test
	public void backFinishes() {
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}
}
