// Stand-in for the Bukkit API: static access to the one server.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * A second call replaces the server, where Bukkit throws.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static void shutdown() {
		server.shutdown();
	}
}
