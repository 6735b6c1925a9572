/*
 * Creates an explosion at the sender's location, or at a named online player's location if the
 * sender also has the others permission. Both cases use power 4, the strength of TNT.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Explode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("explode")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.explode")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length > 1) {
				Prefix.usage(p, "/explode <player>");
				return false;
			}
			if (args.length == 0) {
				// The blast centres on the sender, so the sender is caught in it.
				p.getWorld().createExplosion(p.getLocation(), 4F);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Boom!");
				return true;
			}
			// The others permission is checked only once a name is given, so exploding yourself
			// needs just the base permission.
			if (!p.hasPermission("essentials.explode.others")) {
				CommandError.noPermission(p);
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
			} else {
				p.getWorld().createExplosion(target.getLocation(), 4F);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You exploded " + target.getName() + ".");
			}
		}
		return true;
	}

}
