/*
 * Clears a player's inventory: the sender's own with no argument, or the named online player's
 * with one argument. The sender must be a player with essentials.clearinv, and clearing someone
 * else also needs essentials.clearinv.others. On each path the messages are sent before the
 * inventory is emptied.
 */
package me.zenbetro.essentials.admin.clearinventory;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearInventory implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,  String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("clearinv")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!(p.hasPermission("essentials.clearinv"))) {
				CommandError.noPermission(p);
				return false;
			} 
			if (args.length > 1) {
				Prefix.usage(p, "/clearinv <player>");
				return false;
			}
//clear own inventory
			if (args.length == 0) {
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You cleared your inventory.");
				p.getInventory().clear();
				return true;
			}
//clear other persons inventory		
			if (p.hasPermission("essentials.clearinv.others")) {
				// This always holds here, because zero arguments returned above and more than one
				// was rejected.
				if (args.length == 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target == null) {
						Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
					} else {
						// Naming yourself also takes this path, so you receive both the target
						// notice and the sender confirmation.
						Prefix.privateMessage(Prefix.ESSENTIALS, target, p.getName() + " cleared your inventory.");
						
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You cleared " + target.getName() + " inventory.");
						
						target.getInventory().clear();
					}
				}
			} else {
				CommandError.noPermission(p);
			}
		}
		// True is also returned when the target is offline or the others permission is missing,
		// after the matching message has been sent.
		return true;
	}	
}
