// Stand-in for org.ardverk:patricia-trie, which no registry serves here: CHAR names the
// character-wise analysis of String keys that commons-collections4's PatriciaTrie does.
package org.ardverk.collection;

public class StringKeyAnalyzer {

	public static final StringKeyAnalyzer CHAR = new StringKeyAnalyzer();
}
