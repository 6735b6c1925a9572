/*
 * Flips the PvP flag of the world the player stands in and reports the new state with the world
 * name. The change applies to the whole world, so everyone in it is affected, not just the sender.
 * It needs the pvp permission and takes no arguments.
 */
package me.zenbetro.essentials.admin.pvp;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PVP implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("pvp")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.pvp")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/pvp");
				return false;
			}
			// The current value decides the direction, so running the command twice restores the
			// original setting.
			if (p.getWorld().getPVP()) {
				p.getWorld().setPVP(false);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "PvP has been disabled in " + p.getWorld().getName() + ".");
			} else {
				p.getWorld().setPVP(true);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "PvP has been enabled in " + p.getWorld().getName() + ".");
			}
		}
		return true;
	}

}
