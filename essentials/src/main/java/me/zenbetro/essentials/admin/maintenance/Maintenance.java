/*
 * Toggles the boolean config key Essentials.Maintenance_Active through the /maintenance command,
 * tells the sender the new state and writes it to disk at once. Turning it on also kicks every
 * online player who lacks the bypass permission, using the configured message.
 */
package me.zenbetro.essentials.admin.maintenance;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Maintenance implements CommandExecutor {
	
	/**
	 * Returns false for a missing permission or for any arguments, so the usage text can show;
	 * every other path, including an unmatched label, returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (commandLabel.equalsIgnoreCase("maintenance")) {
			if (!sender.hasPermission("essentials.maintenance")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(sender, "/maintenance");
				return false;
			}
			
			// A missing key reads as false, so the first run turns maintenance on.
			if (Main.getInstance().getConfig().getBoolean("Essentials.Maintenance_Active") == false) {
				Main.getInstance().getConfig().set("Essentials.Maintenance_Active", true);
				Prefix.privateMessage(Prefix.ESSENTIALS, sender, "Maintenance mode has now been activated.");
				// Saving before reloading keeps the toggled value, because a reload first would
				// throw away the in-memory change.
				Main.getInstance().saveConfig();
				Main.getInstance().reloadConfig();
				
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (!p.hasPermission("essentials.maintenance.bypass")) {
						// The & color codes in the configured message are turned into real color
						// codes before the kick, e.g. "&cClosed" becomes a red "Closed".
						p.kickPlayer(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Maintenance_Message")));
					}
				}				
			} else if (Main.getInstance().getConfig().getBoolean("Essentials.Maintenance_Active") == true) {
				Main.getInstance().getConfig().set("Essentials.Maintenance_Active", false);
				Prefix.privateMessage(Prefix.ESSENTIALS, sender, "Maintenance mode is no longer activated.");
				Main.getInstance().saveConfig();
				Main.getInstance().reloadConfig();
			}
		}
		return true;
	}

}
