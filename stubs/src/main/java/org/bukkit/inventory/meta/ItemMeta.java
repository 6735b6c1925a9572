// Stand-in for the Bukkit API: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta {

	private String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String toString() {
		return "named " + displayName;
	}
}
