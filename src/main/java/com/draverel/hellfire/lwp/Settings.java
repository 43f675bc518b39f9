/*
 * Preference screen for the wallpaper. The activity only hosts MyFragment, which loads the
 * preference layout and wires the share and rate entries. The fragment also copies the colour and
 * touch values into App's static fields when created and on every change, so a running App sees
 * touch changes on the next frame and colour changes on its next resume. The ad manager is kept in
 * a static field set by the fragment and read by both the fragment's view and the activity's back
 * handling.
 */
package com.draverel.hellfire.lwp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.two.bit.admanager.AdApplication;
import com.two.bit.admanager.Admanager;
import com.two.bit.admanager.Utils;

public class Settings extends PreferenceActivity {

	private PreferenceActivity context;
	/**
	 * Assigned in MyFragment.onCreate, before onCreateView reads it.
	 */
	private static Admanager admanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// replace puts the fragment in the activity's content root.
		getFragmentManager().beginTransaction().replace(android.R.id.content, new MyFragment()).commit();
	}

	public static class MyFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

		PreferenceCategory catPref;
		private PreferenceScreen prefScreen;
		SharedPreferences preference;
		PreferenceFragment preferenceFragment;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			addPreferencesFromResource(R.xml.setting);

			// Listens on the fragment's own preference store, which receives the edits made on
			// this screen.
			getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
			preference = PreferenceManager.getDefaultSharedPreferences(getActivity());

			preferenceFragment = this;

			Preference tempPref = findPreference("share");
			tempPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					Utils.share(getActivity(), getResources().getString(R.string.app_name));
					return true;
				}

			});

			tempPref = findPreference("ratethisapp");
			tempPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					Utils.rateThisApp(getActivity());
					return true;
				}

			});

			initPrefs(PreferenceManager.getDefaultSharedPreferences(getActivity()));

			admanager = ((AdApplication) getActivity().getApplication()).getAdmanager();
			admanager.setPreferenceData(this, "mKey");
		}

		
		private void initPrefs(SharedPreferences preference) {
			// Same keys and defaults as App's constructor, so both read identical values.
			App.whichColor = Integer.parseInt(preference.getString("color", "11"));
			App.onTouch = preference.getBoolean("touch", false);
		}
		 

		@Override
		public void onSharedPreferenceChanged(SharedPreferences preference, String key) {
			// Any key change rereads both values; the key itself is not checked.
			initPrefs(preference);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.settings_layout, container, false);

			String bannerId = getResources().getString(R.string.banner_id);
			admanager.init_banner(getActivity(), view, bannerId);

			return view;
		}
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Only MyFragment may be loaded by name into this activity.
		return MyFragment.class.getName().equals(fragmentName);
	}

	@Override
	public void onBackPressed() {
		String fullId = getResources().getString(R.string.fullpage_id);
		admanager.loadAds(this, null, null, fullId);
		admanager.onBackPressedAds(this);
	}

}
