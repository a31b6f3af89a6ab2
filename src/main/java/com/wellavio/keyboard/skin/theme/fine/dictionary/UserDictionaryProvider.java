package com.wellavio.keyboard.skin.theme.fine.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.UserDictionary;

public class UserDictionaryProvider {

	private Cursor mCursor;

	public UserDictionaryProvider() {

	}

	public TreeProvider UserdictToTreeAndDB(Context c, TreeProvider tree,
											DatabaseProviderClass dp, SQLiteDatabase db) {

		mCursor = c.getContentResolver().query(UserDictionary.Words.CONTENT_URI,
				new String[] { UserDictionary.Words.WORD, UserDictionary.Words.FREQUENCY }, null, null, null);

		if (mCursor != null && mCursor.moveToFirst()) {
			// There's at least one word in the user dictionary.
			int index = 0;

			do {
				// Retrieve the word and its frequency at the
				// current index.
				String word = mCursor.getString(mCursor
						.getColumnIndex(UserDictionary.Words.WORD));
				// The frequency is read as text and parsed, so a non-numeric value throws
				// NumberFormatException.
				int freq = Integer.parseInt(mCursor.getString(mCursor
						.getColumnIndex(UserDictionary.Words.FREQUENCY)));
				tree.insert(word, freq);
				// Each word goes to both the trie and the table, and the table gains a new row
				// even for a word it already holds.
				dp.insertWord(word, freq, db);
				index++;
			} while (mCursor.moveToNext()); // Move on to the
			// next row, if there
			// is one.
		}
		if (mCursor != null) {
			mCursor.close();
		}
		return tree;
	}

	public void addWord(Context c, String w) {
		String mLocale = "en_US";

		/*
		 * ContentValues defines (name, value) pairs that you can insert into a
		 * provider. The insert() method adds the words to the user dictionary.
		 */
		ContentValues mNewValues = new ContentValues();

		mNewValues.put(UserDictionary.Words.APP_ID, "11");
		mNewValues.put(UserDictionary.Words.LOCALE, mLocale);
		mNewValues.put(UserDictionary.Words.WORD, w);
		// Every word added here gets the same fixed frequency and locale.
		mNewValues.put(UserDictionary.Words.FREQUENCY, "250");

		// Inserts the values into the user dictionary.
		c.getContentResolver().insert(
				UserDictionary.Words.CONTENT_URI, mNewValues);

	}

}
