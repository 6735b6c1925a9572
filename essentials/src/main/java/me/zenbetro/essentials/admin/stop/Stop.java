/*
 * Shuts the server down after disconnecting every online player with a configurable message. It
 * requires the shutdown permission and no arguments.
 */
package me.zenbetro.essentials.admin.stop;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stop implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("shutdown")) {
			if (!sender.hasPermission("essentials.shutdown")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(sender, "/shutdown");
				return false;
			}
			for (Player op : Bukkit.getOnlinePlayers()) {
				// The message is read from config for each player and its ampersand colour codes
				// are translated, so &c in the entry shows as red.
				op.kickPlayer(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Shutdown_Message")));
			}
			// Shutdown is called only after the loop has kicked every online player.
			Bukkit.shutdown();
		}
		return true;
	}

}
