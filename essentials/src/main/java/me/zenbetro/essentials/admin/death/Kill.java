/*
 * Kills the online player named by the single argument by setting their health to zero. Only
 * players with essentials.kill may use it. Console senders, a wrong argument count and an offline
 * name each get an error or usage message. Killing yourself gets a short farewell, while killing
 * someone else sends a message to both players.
 */
package me.zenbetro.essentials.admin.death;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kill implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("kill")) { 
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!(p.hasPermission("essentials.kill"))) {
				CommandError.noPermission(p);
				return false;
			} else {
				// Exactly one name is required, and /kill with no name does not fall back to the
				// sender.
				if (args.length != 1) {
					Prefix.usage(p, "/kill <player>");
					return false;
				} else {
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null) {
						Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");					
					} else {
						// Health is set before any message is sent, so the notices arrive after
						// the target's health has reached zero.
						target.setHealth(0);
						
						// This is an identity check on the player object. The self case sends one
						// message instead of two.
						if (target == p) {
							Prefix.privateMessage(Prefix.ESSENTIALS, p, "Rest In Peace");
						} else {
						
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "Rest in peace " + target.getName() +  ", " + p.getName() + " has killed you.");
						
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have succesfully killed "+ target.getName() + ".");
						}						
					}
				}
			}
		}
		return true;
	}		
}
