/*
 * Sets the spawn of the player's current world to the block the player stands in, then echoes the
 * coordinates used. It needs the setspawn permission and no arguments.
 */
package me.zenbetro.essentials.admin.spawn;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("setspawn")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.setspawn")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/setspawn");
				return false;
			}
			// Flooring matters for negative coordinates: x = -3.7 floors to -4, while a plain int
			// cast would give -3 and pick the neighbouring block.
			int x = (int) Math.floor(p.getLocation().getX());
			// Y is only cast, which truncates toward zero. For positive heights such as 64.9 this
			// gives 64, the same as flooring.
			int y = (int) p.getLocation().getY();
			int z = (int) Math.floor(p.getLocation().getZ());
			p.getWorld().setSpawnLocation(x, y, z);
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "Spawn set at " + x + ", " + y + ", " + z + ".");
		}
		return true;
	}

}
