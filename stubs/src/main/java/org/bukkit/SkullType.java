// Stand-in for the Bukkit API.
package org.bukkit;

public enum SkullType {
	PLAYER
}
