/*
 * Kills the sender by setting their health to zero, once it is checked that the sender is a player
 * with essentials.suicide who gave no arguments.
 */
package me.zenbetro.essentials.admin.death;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Suicide implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only the console check depends on the label. The permission, argument and health steps
		// run for any label routed to this executor.
		if (commandLabel.equalsIgnoreCase("suicide") && !(sender instanceof Player)) {
			CommandError.noConsole(sender);
			return false;
		}
		Player p = (Player) sender;
		if (!(p.hasPermission("essentials.suicide"))) {
			CommandError.noPermission(p);
			return false;
		} 
		if (args.length != 0) {
			Prefix.usage(p, "/suicide");
			return false;
		} else {
			p.setHealth(0);
			// This message is sent after health reaches zero and uses the same wording Kill uses
			// for a self kill.
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "Rest In Peace");		
		}
		return true;
	}
}
