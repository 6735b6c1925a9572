// Stand-in for the Bukkit API: the trees the plug-in grows, by trunk height.
package org.bukkit;

public enum TreeType {

	TREE(4), BIG_TREE(8);

	final int height;

	TreeType(int height) {
		this.height = height;
	}
}
