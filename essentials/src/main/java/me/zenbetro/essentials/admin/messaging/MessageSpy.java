/*
 * Toggles a per-player message spy flag kept in a public static map. The command takes no
 * arguments and is only for players with the messagespy permission.
 */
package me.zenbetro.essentials.admin.messaging;

import java.util.HashMap;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageSpy implements CommandExecutor {

	/**
	 * Keyed by player name and reachable from other classes. Only the presence of a key matters,
	 * since every value stored here is true.
	 */
	public static HashMap<String, Boolean> spying = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("messagespy")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.messagespy")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/messagespy");
				return false;
			}
			// An absent key means off, so the first use adds the name and the second removes it
			// again.
			if (!spying.containsKey(p.getName())) {
				spying.put(p.getName(), true);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Message spy has been enabled.");
			} else {
				spying.remove(p.getName());
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Message spy has been disabled.");
			}
		}
		return true;
	}

}
