/*
 * Shows the keyboard settings from an XML preference resource. getIntent adds EXTRA_NO_HEADERS, so
 * PreferenceActivity opens the preference list directly instead of a headers screen.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class KeyboardPreferencesActivity extends PreferenceActivity{

	@Override
	public Intent getIntent() {
        final Intent modIntent = new Intent(super.getIntent());
        modIntent.putExtra(EXTRA_NO_HEADERS, true);
        return modIntent;
    }
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.pink_ime_preferences);
		setTitle(R.string.settings_name);
	}
	
	
}
