/*
 * Teleports a player to their current world's spawn point. It first saves where they were so the
 * back command can return them. It needs the spawn permission and no arguments.
 */
package me.zenbetro.essentials.admin.spawn;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;
import me.zenbetro.essentials.admin.teleport.Back;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("spawn")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.spawn")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/spawn");
				return false;
			}
			// The location must be saved before teleporting, because after the teleport
			// getLocation would already be the spawn. Any earlier saved location for this name is
			// overwritten.
			Back.previousLocation.put(p.getName(), p.getLocation());
			p.teleport(p.getWorld().getSpawnLocation());
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "Teleported you to spawn.");
		}
		return true;
	}

}
