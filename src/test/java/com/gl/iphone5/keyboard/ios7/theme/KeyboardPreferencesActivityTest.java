/*
 * Robolectric test that KeyboardPreferencesActivity shows a single preference screen with no
 * headers, titled settings_name, whose first category is general_category and whose first entry
 * opens the system's input-method subtype settings.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPreferencesActivityTest {

	/**
	 * Suppresses the deprecation warning for the PreferenceActivity screen methods used below.
	 */
	@SuppressWarnings("deprecation")
	@Test
	public void opensPreferencesWithoutHeaders() {
		KeyboardPreferencesActivity activity = Robolectric.setupActivity(KeyboardPreferencesActivity.class);
		assertFalse(activity.hasHeaders());
		assertEquals(activity.getString(R.string.settings_name), activity.getTitle().toString());
		PreferenceCategory general = (PreferenceCategory) activity.getPreferenceScreen().getPreference(0);
		assertEquals(activity.getString(R.string.general_category), general.getTitle().toString());
		Preference languages = general.getPreference(0);
		assertEquals(activity.getString(R.string.language_selection_title), languages.getTitle().toString());
		assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, languages.getIntent().getAction());
	}
}
