/*
 * Keeps a SQLite dictionary of words and their frequencies for the keyboard. The table can come
 * from copying a bundled asset over the database file, or from createTable when a probe query
 * fails, since onCreate and onUpgrade do nothing. Callers pass in the open SQLiteDatabase for each
 * call. Rows are added, read back as word and frequency, updated by word text, or dropped.
 */
package com.wellavio.keyboard.skin.theme.fine.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseProviderClass extends SQLiteOpenHelper {

	static final String DATABASE_NAME = "DictionaryDatabase.db";
	private Cursor mCursor;
	static final int DATABASE_VERSION = 1;
	static final String TABLE_NAME = "words1";

	// The index (key) column name for use in where clauses.
	static final String COLUMN_ID = "_ID";
	static final String COLUMN_WORD = "word";
	static final String COLUMN_FREQUENCY = "frequency";

	/**
	 * The schema holds only word and frequency, so rows are found by their word text alone.
	 */
	private static final String DATABASE_CREATE = "create table words1(word text, frequency INTEGER);";
	Context context;

	public DatabaseProviderClass(Context c) {
		super(c, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = c;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * The table is created only when the probe query in TableExist fails, so repeated calls don't
	 * fail on an existing table.
	 */
	public void createTable(SQLiteDatabase d) {
		if (TableExist(d) == false) {
			d.execSQL(DATABASE_CREATE);
		}
	}

	// Copies the bundled dictionary asset over the database file.
	public void AssetsToDatabase(SQLiteDatabase d, Context c) {
		InputStream myInput;
		try {
			myInput = c.getApplicationContext().getAssets()
					.open("SampleDatabase1.db");

			// This writes to the open database's own file path, replacing its bytes with the
			// asset's, 1024 bytes per read until read returns 0 or -1.
			OutputStream out = new FileOutputStream(d.getPath());

			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}

			out.flush();
			out.close();
			myInput.close();
		} catch (IOException e) {

		}
	}

	/**
	 * Existence is judged by querying word and frequency: an SQLException such as a missing table
	 * leaves false, and a non-null cursor gives true.
	 */
	public boolean TableExist(SQLiteDatabase d) {
		boolean exists = false;
		try {
			String[] columns = new String[] { "word", "frequency" };

			Cursor c = d.query(TABLE_NAME, columns, null, null, null, null,
					null);
			if (c != null) {
				exists = true;
				System.out.println("data base exists");
				c.close();

			}
		} catch (SQLException e) {
			System.out.println("database doesnt exist" + e.getMessage());
		}
		return exists;

	}

	/**
	 * A new row is added even when the word already exists.
	 */
	public void insertWord(String s, int freq, SQLiteDatabase d) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_WORD, s);
		cv.put(COLUMN_FREQUENCY, freq);
		d.insert(TABLE_NAME, null, cv);
	}

	/**
	 * Column 0 is the word and column 1 the frequency, the order TreeProvider.DatabaseToTrie
	 * reads; the caller must close the cursor.
	 */
	public Cursor getallWord(SQLiteDatabase d) {

		return d.query(TABLE_NAME, new String[] { COLUMN_WORD,
				COLUMN_FREQUENCY }, null, null, null, null, null);

	}

	/**
	 * Every row whose word matches exactly gets the new frequency; the word is bound as a
	 * parameter.
	 */
	public void update(SQLiteDatabase d, String word, Integer frequency) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_FREQUENCY, frequency);
		d.update(TABLE_NAME, cv, COLUMN_WORD + " =?", new String[] { word });
	}

	/**
	 * Only the table is dropped; createTable can later rebuild it empty.
	 */
	public void DeleteDatabase(SQLiteDatabase d) {
		d.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

	}
}
