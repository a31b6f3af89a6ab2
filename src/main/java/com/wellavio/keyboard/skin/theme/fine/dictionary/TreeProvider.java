/*
 * Holds words and frequencies in an in-memory character-keyed Patricia trie, loaded from a cursor
 * with the word in column 0 and the frequency in column 1. It answers prefix lookups and word
 * checks, and counts uses.
 */
package com.wellavio.keyboard.skin.theme.fine.dictionary;

import android.database.Cursor;

import java.util.Map;
import java.util.SortedMap;

import org.ardverk.collection.PatriciaTrie;
import org.ardverk.collection.StringKeyAnalyzer;
import org.ardverk.collection.Trie;

public class TreeProvider {

	public Trie<String, Integer> trie = new PatriciaTrie<String, Integer>(StringKeyAnalyzer.CHAR);
	private String temp;
	private String word;

	int frequency;
	private String get;

	public SortedMap<String, Integer> getSamePrefixWords(String s) {
		SortedMap<String, Integer> rootMap = null;
		// A null or empty prefix returns null, not the whole dictionary.
		if (s == null || s.equals("")) {

		} else {
			rootMap = trie.prefixMap(s);
		}
		return rootMap;
	}

	public void DatabaseToTrie(Cursor c) {
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					String w = c.getString(0);
					int freq = c.getInt(1);
					insert(w, freq);

				} while (c.moveToNext());
			}
		}
	}

	public void insert(String s, int f) {
		// put replaces an existing frequency, so for a duplicate word the last row loaded wins.
		trie.put(s, f);
	}

	public Map<String, Integer> getTree() {
		return trie.tailMap(trie.firstKey());
	}

	public void updatefrequency(String s) {
		// The word must already be present, or get returns null and unboxing throws; a count of 5
		// becomes 6.
		trie.put(s, trie.get(s) + 1);
	}

	public boolean isWord(String s) {
		return trie.containsKey(s);
	}
}
