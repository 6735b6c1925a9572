/*
 * Sets a named online player on fire for a given number of seconds. The sender must be a player
 * with the burn permission and must supply exactly a name and a number.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Burn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("burn")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.burn")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 2) {
				Prefix.usage(p, "/burn <player> <seconds>");
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				// The unknown-name and bad-number cases return true, so Bukkit does not add its
				// own usage text.
				return true;
			}
			int seconds;
			try {
				seconds = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
				return true;
			}
			// The server runs 20 ticks per second, so 5 seconds becomes 100 fire ticks. This value
			// replaces any fire time the target already had.
			target.setFireTicks(seconds * 20);
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "You set " + target.getName() + " on fire for " + seconds + " seconds.");
		}
		return true;
	}

}
