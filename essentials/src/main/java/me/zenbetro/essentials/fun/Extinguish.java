/*
 * Puts out fire on the sender, or on a named online player, by setting fire ticks to 0. Naming
 * someone needs the extra others permission. Both parties are messaged unless the name resolves to
 * the sender.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Extinguish implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("extinguish")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.extinguish")) {
				CommandError.noPermission(p);
				return false;
			}
			// Two or more arguments stop here, before the others permission is checked.
			if (args.length > 1) {
				Prefix.usage(p, "/extinguish <player>");
				return false;
			}
			if (args.length == 0) {
				p.setFireTicks(0);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been extinguished.");
				return true;
			}
			// Reached only with exactly one name, so extinguishing yourself without a name needs
			// just the base permission.
			if (!p.hasPermission("essentials.extinguish.others")) {
				CommandError.noPermission(p);
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			// An offline or unknown name only gives an error and still returns true.
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
			} else {
				target.setFireTicks(0);
				// When the sender names themself, only the self message is sent.
				if (target == p) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been extinguished.");
				} else {
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "You have been extinguished by " + p.getName() + ".");
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "You extinguished " + target.getName() + ".");
				}
			}
		}
		return true;
	}

}
