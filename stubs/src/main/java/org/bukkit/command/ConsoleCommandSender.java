// Stand-in for the Bukkit API: the server's console, which holds every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	public final List<String> messages = new ArrayList<>();

	@Override
	public String getName() {
		return "console";
	}

	@Override
	public boolean hasPermission(String node) {
		return true;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print(getName(), message);
	}
}
