// Stand-in for the Bukkit API: who types a command and is sent messages.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	boolean hasPermission(String node);

	void sendMessage(String message);
}
