/*
 * Robolectric tests of SoftKeyboard as the host would drive it. Setup creates the service,
 * inflates its input view, starts input on a real EditText and shows the window; HostWindow makes
 * that last step possible. type presses pink_qwerty keys by label through onKey, and suggestions
 * reads back the candidate strip, so each test checks both what reaches the field and what the
 * strip offers. The last test destroys and rebuilds the service to check that learned words
 * survive.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoftKeyboardTest.HostWindow.class)
public class SoftKeyboardTest {

	/** Plays the host's part in showing the keyboard's window: the window token comes from the host. */
	@Implements(className = "android.inputmethodservice.SoftInputWindow", isInAndroidSdk = false)
	public static class HostWindow {
		/**
		 * show does nothing, so showWindow(true) at setup runs without a window token.
		 */
		@Implementation
		public void show() {
		}
	}

	private ServiceController<SoftKeyboard> controller;
	private SoftKeyboard keyboard;
	private KeyboardView view;
	private EditText field;
	private int editorAction;

	@Before
	public void startKeyboard() {
		controller = Robolectric.buildService(SoftKeyboard.class).create();
		keyboard = controller.get();
		view = (KeyboardView) keyboard.onCreateInputView();
		field = new EditText(RuntimeEnvironment.getApplication());
		// Single line with IME_ACTION_DONE, so the Done key's default editor action reaches this
		// listener, which records the action id and reports it handled when it is positive.
		field.setSingleLine();
		field.setImeOptions(EditorInfo.IME_ACTION_DONE);
		field.setOnEditorActionListener((v, actionId, event) -> (editorAction = actionId) > 0);
		EditorInfo info = new EditorInfo();
		((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
		keyboard.showWindow(true);
	}

	// Presses the pink_qwerty keys with these labels, as a user touches them.
	private void type(String... labels) {
		// Every key whose label matches is pressed, sending its first code as primaryCode and all
		// of its codes; a label that no key bears presses nothing.
		for (String label : labels)
			for (Keyboard.Key key : view.getKeyboard().getKeys())
				if (label.equals(key.label.toString()))
					keyboard.onKey(key.codes[0], key.codes);
	}

	private List<String> suggestions() {
		// The service returns the same strip on every call, so this reads what the last
		// updateCandidates left.
		LinearLayout strip = (LinearLayout) keyboard.onCreateCandidatesView();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < strip.getChildCount(); i++)
			words.add(((TextView) strip.getChildAt(i)).getText().toString());
		return words;
	}

	@Test
	public void keysReachTheFocusedField() {
		// Shift and h give "H", Shift and i give "Hi", "," commits "Hi" and adds ",", Space adds "
		// ", and "o" "k" stay composing: "Hi, ok".
		type("Shift", "h", "Shift", "i", ",", "Space", "o", "k");
		assertEquals("Hi, ok", field.getText().toString());
		// Two Dels empty the composing "ok", the third removes the space, and Done commits nothing
		// and fires IME_ACTION_DONE.
		type("Del", "Del", "Del", "Done");
		assertEquals("Hi,", field.getText().toString());
		assertEquals(EditorInfo.IME_ACTION_DONE, editorAction);
	}

	@Test
	public void stripSuggestsMostFrequentWordsAndTouchFillsField() {
		type("h", "e");
		// Three entries, the MAX_SUGGESTIONS cap, in the dictionary's order for "he".
		assertEquals(List.of("her", "help", "here"), suggestions());
		LinearLayout strip = (LinearLayout) keyboard.onCreateCandidatesView();
		assertEquals(View.VISIBLE, ((View) strip.getParent()).getVisibility());
		// Child 1 is "help"; picking it replaces "he" and appends a space.
		strip.getChildAt(1).performClick();
		assertEquals("help ", field.getText().toString());
		// The pick leaves nothing composed, so the strip is empty.
		assertEquals(List.of(), suggestions());
	}

	@Test
	public void finishedWordsAreLearnedAndLastAfterRestart() {
		// Space finishes "zyx", which checkWord learns as a new word.
		type("z", "y", "x", "Space");
		// destroy runs onDestroy, which closes the dictionary, and startKeyboard then builds a new
		// service whose dictionary loads from the database.
		controller.destroy();
		startKeyboard();
		type("z", "y");
		assertEquals(List.of("zyx"), suggestions());
		type("x", ".");
		controller.destroy();
		CustomDictionary dictionary = new CustomDictionary(RuntimeEnvironment.getApplication());
		// A new word enters at 150 and the second finish of "zyx" raises it by one, to 151.
		assertEquals(Integer.valueOf(151), dictionary.tree.trie.get("zyx"));
	}
}
