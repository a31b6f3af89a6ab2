/*
 * Keeps the word being typed in composing, mirrors it into the field as composing text, and hands
 * each key code from onKey to one of four paths: delete, shift, commit (Done or a word separator),
 * or append. Every change to composing ends in updateCandidates, which rebuilds the shared
 * candidateView strip from the dictionary, and touching a strip entry goes through pickSuggestion
 * into the same finishWord commit path. onCreate must run before any key or input start, because
 * it builds the dictionary, separators and strip that the other methods use without checks.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The keyboard: types into the focused field, suggests words of the CustomDictionary while a word
 * is composed, and passes each finished or picked word to it to learn.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	/**
	 * Caps the strip's children; updateCandidates uses the strip's child count as its counter, so
	 * no separate index is kept.
	 */
	private static final int MAX_SUGGESTIONS = 3;
	private CustomDictionary dictionary;
	private KeyboardView inputView;
	private LinearLayout candidateView;
	/**
	 * Text not yet committed; it is emptied on every new input and after every commit, so a
	 * half-typed word never carries into another field.
	 */
	private StringBuilder composing = new StringBuilder();
	/**
	 * Loaded once from resources; onKey tests a key code against it with indexOf, treating the
	 * code as a char.
	 */
	private String wordSeparators;

	@Override
	public void onCreate() {
		super.onCreate();
		// One dictionary per service lifetime, closed again in onDestroy.
		dictionary = new CustomDictionary(this);
		wordSeparators = getString(R.string.word_separators);
		// Built here rather than in onCreateCandidatesView so that updateCandidates can fill it
		// before the host asks for it, and every call returns the same strip.
		candidateView = new LinearLayout(this);
	}

	@Override
	public void onDestroy() {
		// Closed before super.onDestroy so the dictionary is released while the service still
		// exists.
		dictionary.close();
		super.onDestroy();
	}

	@Override
	public View onCreateInputView() {
		inputView = (KeyboardView) getLayoutInflater().inflate(R.layout.pink_input, null);
		inputView.setKeyboard(new Keyboard(this, R.xml.pink_qwerty));
		inputView.setOnKeyboardActionListener(this);
		return inputView;
	}

	@Override
	public View onCreateCandidatesView() {
		return candidateView;
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		// Clears composing and hides the strip for each new field or restart.
		composing.setLength(0);
		updateCandidates();
	}

	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// With a word being composed, Del shortens it: "ok" becomes "o" in both composing and
			// the field; with nothing composed it removes one character before the cursor.
			if (composing.length() > 0) {
				composing.setLength(composing.length() - 1);
				ic.setComposingText(composing, 1);
				updateCandidates();
			} else {
				ic.deleteSurroundingText(1, 0);
			}
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift toggles and stays on until pressed again, since nothing clears it after a
			// letter; "Shift h Shift i" therefore gives "Hi".
			inputView.setShifted(!inputView.isShifted());
		} else if (primaryCode == Keyboard.KEYCODE_DONE) {
			// The word is committed before the editor action fires, so the field already holds it
			// when its listener runs.
			finishWord(ic);
			sendDefaultEditorAction(true);
		} else if (wordSeparators.indexOf(primaryCode) >= 0) {
			// Commits the word, then sends the separator after it: typing "ok," yields "ok"
			// followed by ",".
			finishWord(ic);
			sendKeyChar((char) primaryCode);
		} else {
			char letter = (char) primaryCode;
			// Shift state is read per letter, so only letters typed while shifted are uppercased.
			composing.append(inputView.isShifted() ? Character.toUpperCase(letter) : letter);
			ic.setComposingText(composing, 1);
			updateCandidates();
		}
	}

	// Commits the composed word and, when there is one, lets the dictionary learn it.
	private void finishWord(InputConnection ic) {
		String word = composing.toString();
		// commitText runs even when nothing is composed; only non-empty words are passed to
		// checkWord to be learned.
		ic.commitText(word, 1);
		if (word.length() > 0)
			dictionary.checkWord(word);
		composing.setLength(0);
		// Composing is now empty, so this hides the strip.
		updateCandidates();
	}

	/**
	 * Replaces the typed prefix with the whole picked word before committing: composing "he" plus
	 * a touch on "help" leaves "help " in the field, and "help" is learned like a typed word.
	 */
	private void pickSuggestion(String word) {
		composing.setLength(0);
		composing.append(word);
		finishWord(getCurrentInputConnection());
		sendKeyChar(' ');
	}

	// Fills the strip with the most frequent dictionary words that start with the composed word.
	private void updateCandidates() {
		candidateView.removeAllViews();
		if (composing.length() > 0) {
			// Takes the first three keys in the prefix map's own iteration order, so that order
			// decides which words appear and in what sequence.
			for (final String word : dictionary.getPrefixWords(composing.toString()).keySet()) {
				if (candidateView.getChildCount() == MAX_SUGGESTIONS)
					break;
				TextView suggestion = new TextView(this);
				suggestion.setText(word);
				suggestion.setPadding(20, 10, 20, 10);
				suggestion.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Each listener captures its own word, so touching any entry picks exactly
						// that word.
						pickSuggestion(word);
					}
				});
				candidateView.addView(suggestion);
			}
		}
		// The strip shows only with at least one entry; an empty composing word or no match hides
		// it.
		setCandidatesViewShown(candidateView.getChildCount() > 0);
	}

	/**
	 * These callbacks do nothing; all key handling is in onKey, and text sent through onText is
	 * not inserted.
	 */
	public void onPress(int primaryCode) {
	}

	public void onRelease(int primaryCode) {
	}

	public void onText(CharSequence text) {
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeDown() {
	}

	public void swipeUp() {
	}
}
