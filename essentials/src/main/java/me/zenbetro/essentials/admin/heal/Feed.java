/*
 * Handles the feed command for players. The sender must be a player with the feed permission. With
 * no argument, the sender's own food level is filled. With one player name, that online player is
 * fed and both sides get a message. Returning false after an error also makes Bukkit print the
 * command's usage from plugin.yml.
 */
package me.zenbetro.essentials.admin.heal;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only the label feed, in any letter case, runs the body. Any other label skips straight
		// to the final return true.
		if (commandLabel.equalsIgnoreCase("feed")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.feed")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length > 1) {
				Prefix.usage(p, "/feed <player>");
				return false;
			}
			if (args.length == 0) {
				p.setFoodLevel(20);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been fed.");
				return true;
			}
			// The others permission is checked only once a name is given, so feeding yourself
			// needs just the base permission.
			if (p.hasPermission("essentials.feed.others")) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				} else {
					target.setFoodLevel(20);
					// When the name resolves to the sender, only the self message is sent instead
					// of two.
					if (target == p) {
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been fed.");
					} else {
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "You have been fed by " + p.getName() + ".");
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You fed " + target.getName() + ".");
					}
				}
			} else {
				CommandError.noPermission(p);
				return false;
			}
		}
		return true;
	}

}
