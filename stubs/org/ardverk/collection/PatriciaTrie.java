// Stand-in for org.ardverk:patricia-trie, which no registry serves here: hands the work to
// commons-collections4's PatriciaTrie, which keys by String as StringKeyAnalyzer.CHAR does.
package org.ardverk.collection;

import java.util.SortedMap;

public class PatriciaTrie<K, V> implements Trie<K, V> {

	private final org.apache.commons.collections4.Trie<K, V> trie;

	@SuppressWarnings("unchecked")
	public PatriciaTrie(StringKeyAnalyzer keyAnalyzer) {
		trie = (org.apache.commons.collections4.Trie<K, V>) (Object)
				new org.apache.commons.collections4.trie.PatriciaTrie<V>();
	}

	public SortedMap<K, V> prefixMap(K prefix) {
		return trie.prefixMap(prefix);
	}

	public SortedMap<K, V> tailMap(K fromKey) {
		return trie.tailMap(fromKey);
	}

	public K firstKey() {
		return trie.firstKey();
	}

	public V put(K key, V value) {
		return trie.put(key, value);
	}

	public V get(Object key) {
		return trie.get(key);
	}

	public boolean containsKey(Object key) {
		return trie.containsKey(key);
	}
}
