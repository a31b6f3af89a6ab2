/*
 * Robolectric tests of CustomDictionary against a real database. The first test shows that the
 * first construction merges words from the system user dictionary with the words it finds on its
 * own and stores them in table words1, and that a second construction reads them back. The second
 * test shows how checkWord raises a known word's frequency, adds an unknown one to the trie, the
 * database and the user dictionary, and that both survive a restart.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.UserDictionary;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomDictionaryTest {

	/** Plays the system user dictionary, holding one word. */
	public static class UserWords extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor's columns are whatever projection the caller asks for, and the row holds
			// two values, so the query must ask for exactly two columns, the word and then its
			// frequency; MatrixCursor rejects a row of another length.
			MatrixCursor words = new MatrixCursor(projection);
			words.addRow(new Object[] { "heliport", "180" });
			return words;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Reads words1 directly through the dictionary's db field; the count assertion makes a missing
	 * or duplicated word fail the test.
	 */
	private static int storedFrequency(CustomDictionary dictionary, String word) {
		Cursor c = dictionary.db.rawQuery("select frequency from words1 where word = ?", new String[] { word });
		assertEquals(1, c.getCount());
		c.moveToFirst();
		int frequency = c.getInt(0);
		c.close();
		return frequency;
	}

	@Test
	public void firstRunBuildsFromAssetAndUserDictionaryThenLoadsFromDatabase() {
		// Registered before the dictionary is built, so the first build sees "heliport" at
		// frequency 180.
		Robolectric.setupContentProvider(UserWords.class, UserDictionary.AUTHORITY);
		CustomDictionary dictionary = new CustomDictionary(context);
		// "heliport", the provider's word at 180, comes last, after the two other words that start
		// with "hel".
		assertEquals(Arrays.asList("help", "hello", "heliport"),
				Arrays.asList(dictionary.getPrefixWords("hel").keySet().toArray()));
		assertEquals(180, storedFrequency(dictionary, "heliport"));
		dictionary.close();

		// Second construction over the same database: the provider's 180 is kept, and "help" is
		// stored at 634.
		dictionary = new CustomDictionary(context);
		assertEquals(Integer.valueOf(180), dictionary.getPrefixWords("heli").get("heliport"));
		assertEquals(634, storedFrequency(dictionary, "help"));
	}

	@Test
	public void checkWordLearnsNewWordsAndCountsKnownOnesAcrossRestarts() {
		// No provider is registered in this test.
		CustomDictionary dictionary = new CustomDictionary(context);
		dictionary.getPrefixWords("hello");
		dictionary.checkWord("hello");
		dictionary.checkWord("zyzzyva");
		// One checkWord on the known "hello" gives 201 in the trie and in the database, while the
		// new "zyzzyva" enters the trie at 150.
		assertEquals(Integer.valueOf(201), dictionary.tree.trie.get("hello"));
		assertEquals(201, storedFrequency(dictionary, "hello"));
		assertEquals(Integer.valueOf(150), dictionary.tree.trie.get("zyzzyva"));
		// Robolectric's shadow resolver records inserts; the first one recorded is the new word
		// sent to the user dictionary, with its frequency as the string "250", not the 150 kept
		// locally.
		ContentValues userWord = shadowOf(context.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals("zyzzyva", userWord.getAsString(UserDictionary.Words.WORD));
		assertEquals("250", userWord.getAsString(UserDictionary.Words.FREQUENCY));
		dictionary.close();

		// After a restart, the learned counts come back from the database.
		dictionary = new CustomDictionary(context);
		assertEquals(Integer.valueOf(201), dictionary.tree.trie.get("hello"));
		assertEquals(150, storedFrequency(dictionary, "zyzzyva"));
	}
}
