/*
 * Robolectric tests of FirstActivity's buttons, dialogs and back-press prompt. PickerShadow stands
 * in for every InputMethodManager so a test can fake which input methods are enabled and can see
 * whether the picker was shown. The helpers click a button, return the latest AlertDialog, press
 * one of its buttons and drain the main looper, and take the next started intent. Settings.Secure
 * and SharedPreferences persist within a test, so a test builds a new activity with setupActivity
 * to see what a later launch does with the saved state.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Makes every InputMethodManager in these tests a PickerShadow, which inputMethods relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FirstActivityTest.PickerShadow.class)
public class FirstActivityTest {

	/** Plays the host's input-method picker, recording that it was shown. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * False until showInputMethodPicker runs.
		 */
		boolean pickerShown;

		@Implementation
		protected void showInputMethodPicker() {
			pickerShown = true;
		}
	}

	private FirstActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(FirstActivity.class);
	}

	private PickerShadow inputMethods() {
		return Shadow.extract(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
	}

	private AlertDialog clickForDialog(int button) {
		activity.findViewById(button).performClick();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the main looper runs the work a dialog click posts, such as dismissal and
		// starting an activity, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted() {
		// Robolectric removes the intent it returns, so each call yields the next started
		// activity, or null when there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void openGreysOutButtonsOnceKeyboardIsEnabledAndDefault() {
		assertTrue(activity.findViewById(R.id.button1).isEnabled());
		String self = activity.getPackageName();
		// Lists this app's SoftKeyboard as enabled while another input method stays the default;
		// the activity is built again so the new state is read at creation: button1 is greyed out
		// and button2 is still enabled.
		inputMethods().setEnabledInputMethodInfoList(Collections.singletonList(
				new InputMethodInfo(self, self + ".SoftKeyboard", "Classic Keyboard", null)));
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
				"com.android.other/.Ime");
		activity = Robolectric.setupActivity(FirstActivity.class);
		assertFalse(activity.findViewById(R.id.button1).isEnabled());
		assertTrue(activity.findViewById(R.id.button2).isEnabled());

		// Making SoftKeyboard the default and then regaining window focus is enough; the activity
		// rechecks without being recreated.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
				self + "/.SoftKeyboard");
		activity.onWindowFocusChanged(true);
		assertFalse(activity.findViewById(R.id.button2).isEnabled());
		assertTrue(activity.findViewById(R.id.button3).isEnabled());
		assertTrue(activity.findViewById(R.id.button4).isEnabled());
		assertTrue(activity.findViewById(R.id.button_more_apps).isEnabled());
	}

	@Test
	public void enableKeyboardDialogOpensInputMethodSettings() {
		AlertDialog dialog = clickForDialog(R.id.button1);
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted().getAction());
	}

	@Test
	public void chooseDefaultKeyboardShowsPicker() {
		activity.findViewById(R.id.button2).performClick();
		assertTrue(inputMethods().pickerShown);
	}

	@Test
	public void keyboardSettingsOpensPreferencesAndKeyboardOnFirstVisitOnly() {
		activity.findViewById(R.id.button3).performClick();
		assertEquals(KeyboardPreferencesActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The first click stores 1 under "showKeyboardFirstTime" in the "FirstT" preferences and
		// brings up the soft input.
		assertEquals(1, activity.getSharedPreferences("FirstT", 0).getInt("showKeyboardFirstTime", 0));
		assertTrue(inputMethods().isSoftInputVisible());
		// A second click still starts the preferences screen; the soft input stays visible from
		// the first click.
		activity.findViewById(R.id.button3).performClick();
		assertNotNull(nextStarted());
		assertTrue(inputMethods().isSoftInputVisible());
	}

	@Test
	public void switchKeyboardDialogShowsPicker() {
		click(clickForDialog(R.id.button4), AlertDialog.BUTTON_NEUTRAL);
		assertTrue(inputMethods().pickerShown);
	}

	@Test
	public void moreAppsOpensStore() {
		activity.findViewById(R.id.button_more_apps).performClick();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("play.google.com", intent.getData().getHost());
	}

	@Test
	public void backAsksToRateUntilLoveIt() {
		// The first back press asks instead of finishing; the negative button then finishes the
		// activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());

		// The negative answer did not stop the prompt: a new activity asks again, and the positive
		// button opens the store page for this package.
		activity = Robolectric.setupActivity(FirstActivity.class);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());

		activity = Robolectric.setupActivity(FirstActivity.class);
		// reset clears the recorded dialog, so a null result means this back press showed none:
		// after the positive answer, back finishes at once.
		ShadowAlertDialog.reset();
		activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void needsWorkStoresRatedAndOpensFeedbackMail() {
		activity.onBackPressed();
		// The neutral button stores rated = 1 in the "add" preferences and opens a chooser that
		// wraps an ACTION_SEND mail intent.
		click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(1, activity.getSharedPreferences("add", 0).getInt("rated", 0));
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
	}
}
