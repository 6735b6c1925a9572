/*
 * Handles the fly command by toggling whether a player may fly. Console senders, players without
 * the flight permission and calls with more than one argument are rejected first. With no argument
 * the sender's own flag flips. With one argument, and a second permission, a named online player's
 * flag flips. Whoever is affected is told the new state.
 */
package me.zenbetro.essentials.admin.fly;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
	
	/**
	 * Returns false only on the three early rejections; every other path returns true, including
	 * an unmatched label, an offline target and a missing others-permission.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//flight command
		if (commandLabel.equalsIgnoreCase("fly")) {
			//if the sender is not a player
			if (!(sender instanceof Player)) {
				//console error message
				CommandError.noConsole(sender);
				return false;
			}
			// The cast holds because console and other non-player senders have already returned
			// above.
			Player p = (Player) sender;
			//check for permission
			if (!p.hasPermission("essentials.fly")) {
				//execute no permission
				CommandError.noPermission(p);
				return false;
			}
			//Usage
			if (args.length > 1) {
				// After this check, args holds zero or one entry.
				Prefix.usage(p, "/fly <player>");
				return false;
			}
			if (args.length == 0) {
				// The current flag decides the new value, so repeated /fly calls alternate between
				// on and off.
				if (p.getAllowFlight()) {
					p.setAllowFlight(false);
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "You disabled flight.");
				} else {
					p.setAllowFlight(true);
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "You enabled flight.");
				}
			return true;
			} else {
				// Naming any player, yourself included, needs this extra permission. Without it
				// the sender gets the no-permission message and the method still returns true.
				if (p.hasPermission("essentials.fly.others")) {
					// Always true here, since zero arguments and two or more are handled above.
					if (args.length == 1) {
						// getPlayer returns null when no online player matches the name.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						if (target == null) {
							Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
						} else {
							if (target.getAllowFlight()) {
								target.setAllowFlight(false);
								// Reference comparison: naming yourself sends the single self
								// message instead of the target-and-sender pair.
								if (target == p) {
									Prefix.privateMessage(Prefix.ESSENTIALS, p, "You disabled flight.");
								} else {
									Prefix.privateMessage(Prefix.ESSENTIALS, target, p.getName() + " has disabled your flight.");
									Prefix.privateMessage(Prefix.ESSENTIALS, p, "You disabled " + target.getName() + "'s flight.");
								}
							} else {
								target.setAllowFlight(true);
								if (target == p) {
									Prefix.privateMessage(Prefix.ESSENTIALS, p, "You enabled flight.");
								} else {
									Prefix.privateMessage(Prefix.ESSENTIALS, target, p.getName() + " has enabled your flight.");
									Prefix.privateMessage(Prefix.ESSENTIALS, p, "You enabled " + target.getName() + "'s flight.");
								}
							}
						}
					}
				} else {
					CommandError.noPermission(p);
				}
			}	
		}
		return true;
	}
}
