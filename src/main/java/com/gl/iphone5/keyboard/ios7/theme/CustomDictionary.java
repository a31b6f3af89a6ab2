/*
 * Keeps word frequencies in a SQLite database and in a trie loaded from it, so typed words can be
 * counted and completions suggested. The constructor either loads the existing table into the
 * trie, or, on first run, creates the table, fills it from assets, loads it and merges the user
 * dictionary. checkWord then updates both stores for each word, and getPrefixWords reads only the
 * trie. close releases the database once the dictionary is no longer used.
 */
package com.gl.iphone5.keyboard.ios7.theme;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellavio.keyboard.skin.theme.fine.dictionary.DatabaseProviderClass;
import com.wellavio.keyboard.skin.theme.fine.dictionary.TreeProvider;
import com.wellavio.keyboard.skin.theme.fine.dictionary.UserDictionaryProvider;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

 public class CustomDictionary
	{
		/**
		 * Starting count given to a word the first time it is seen, written to both the trie and
		 * the database.
		 */
		private int newWordFrequency=150;
		private Cursor databaseCursor;
		private Context context;
		DatabaseProviderClass database;
		SQLiteDatabase db;
		TreeProvider tree;
		UserDictionaryProvider userdictionary;
		
		public CustomDictionary(Context c)
		{
			context=c;
			database = new DatabaseProviderClass(context);
			db = database.getWritableDatabase();
			tree=new TreeProvider();
			userdictionary=new UserDictionaryProvider();
			
				// An existing table means the words were already loaded on an earlier run, so only
				// the trie needs rebuilding.
				if (database.TableExist(db))
				{
					DatabaseToTrie();
				}
				else      
				{
					createNewDatabase();
				}
		}

		private void DatabaseToTrie()
		{
			long t1= System.currentTimeMillis();
			// conversion of database contents to Trie
			databaseCursor = database.getallWord(db);
			tree.DatabaseToTrie(databaseCursor);
			// The cursor is closed as soon as the trie is filled, so it is not held open for the
			// dictionary's lifetime.
			databaseCursor.close();
			// Prints the load time in milliseconds.
			System.out.println(System.currentTimeMillis()-t1);
		}

		private void createNewDatabase()
		{
			long t1= System.currentTimeMillis();
			// create tables in database
			database.createTable(db);
			// load words from assets to database
			database.AssetsToDatabase(db, context);
			DatabaseToTrie();
			// The user dictionary merge returns the trie to keep using, so the field is replaced
			// by its result.
			tree=userdictionary.UserdictToTreeAndDB(context, tree, database, db);
			
		}

		//It will return all word starting with prefix
		public Map<String,Integer> getPrefixWords(String prefix)
		{
			Map<String,Integer> map=new LinkedHashMap<String,Integer>(tree.getSamePrefixWords(prefix));
			// The prefix itself is removed from a copy, so a typed word is not suggested back to
			// itself and stays in the trie.
			map.remove(prefix);
			return sortByValue(map);
		}
		/**
		 * Orders entries by descending value by comparing o2 to o1: {cat=150, car=160} becomes
		 * {car=160, cat=150}. The sort is stable, so equal counts keep their trie order, and the
		 * LinkedHashMap result keeps the sorted order.
		 */
		private Map sortByValue(Map map) {
		    List list = new LinkedList(map.entrySet());
		    Collections.sort(list, new Comparator() {
		              public int compare(Object o1, Object o2) {
		                   return ((Comparable) ((Map.Entry) (o2)).getValue())
		                             .compareTo(((Map.Entry) (o1)).getValue());
		            }
		       });

		    Map result = new LinkedHashMap();
		    for (Iterator it = list.iterator(); it.hasNext();) {
		        Map.Entry entry = (Map.Entry)it.next();
		        result.put(entry.getKey(), entry.getValue());
		    }
		    return result;
		} 
		
		/**
		 * A known word has its count raised; an unknown one is added with newWordFrequency.
		 */
		public void checkWord(String word)
		{
					if (tree.isWord(word))
						updatefrequency(word);
					else
						addWord(word);
		}
		
		private void addWord(String word)
		{
				tree.insert(word,newWordFrequency);
				userdictionary.addWord(context, word);
				database.insertWord(word, newWordFrequency, db);
		}

		// update frequency in Trie as well as in database
		private void updatefrequency(String word)
		{
			tree.updatefrequency(word);
			// The database gets the count read back from the trie after the increment, so both
			// stores hold the same value.
			database.update(db, word, tree.trie.get(word));
		}
		
		public void close()
		{
			database.close();
			db.close();
		}
}
