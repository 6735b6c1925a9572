/*
 * Kicks one online player with a reason and announces it to everyone. The sender needs the kick
 * permission and must give a name followed by at least one reason word.
 */
package me.zenbetro.essentials.admin.punishment;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("kick")) {
			if (!sender.hasPermission("essentials.kick")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			// A name alone is rejected, so every kick carries a reason.
			if (args.length < 2) {
				Prefix.usage(sender, "/kick <player> <reason>");
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, sender, args[0] + " is not online.");
			} else {
				StringBuilder sb = new StringBuilder();
				// Joining starts at index 1 to skip the player name, so /kick Steve spam bots
				// gives the reason "spam bots ".
				for (int i = 1; i < args.length; i++) {
					sb.append(args[i] + " ");
				}
				String msg = sb.toString();
				// The reason is shown to the kicked player on the disconnect screen, then
				// broadcast to everyone with the target's name.
				target.kickPlayer(ChatColor.GOLD + "You were kicked for: " + ChatColor.RED + msg);
				Prefix.globalMessage(Prefix.ESSENTIALS, target.getName() + " was kicked for " + msg);
			}
		}
		return true;
	}

}
