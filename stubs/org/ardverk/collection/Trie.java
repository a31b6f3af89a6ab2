// Stand-in for org.ardverk:patricia-trie, which no registry serves here: the members TreeProvider
// calls, the work done by commons-collections4's trie.
package org.ardverk.collection;

import java.util.SortedMap;

public interface Trie<K, V> {

	/** A live view of the entries whose keys start with prefix: removing from it removes from the trie. */
	SortedMap<K, V> prefixMap(K prefix);

	SortedMap<K, V> tailMap(K fromKey);

	K firstKey();

	V put(K key, V value);

	V get(Object key);

	boolean containsKey(Object key);
}
