// Stand-in for the Bukkit API: a chat line, sent to everyone as String.format(format, display name, message).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {

	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * No format check here, whereas Bukkit throws on a bad format.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
