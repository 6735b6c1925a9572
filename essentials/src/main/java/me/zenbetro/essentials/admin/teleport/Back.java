/*
 * Returns a player to the location saved before their last teleport. Locations live in a public
 * static map keyed by player name. The spawn command also writes to this map before moving a
 * player.
 */
package me.zenbetro.essentials.admin.teleport;

import java.util.HashMap;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Back implements CommandExecutor {

	/**
	 * Holds at most one location per name; a new put replaces the older entry.
	 */
	public static HashMap<String, Location> previousLocation = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("back")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.back")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/back");
				return false;
			}
			if (previousLocation.containsKey(p.getName())) {
				Location l = previousLocation.get(p.getName());
				// The current position is stored before teleporting, so using back twice in a row
				// swaps between the two places.
				previousLocation.put(p.getName(), p.getLocation());
				p.teleport(l);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Teleported you to your previous location.");
			} else {
				// A player with no entry gets an error and is not moved.
				Prefix.privateMessage(Prefix.ERROR, p, "You have no previous location.");
			}
		}
		return true;
	}

}
