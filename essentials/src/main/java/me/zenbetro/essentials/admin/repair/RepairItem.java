/*
 * Resets the durability of the item a player holds so it shows no wear. The player needs the
 * repair permission and gives no arguments.
 */
package me.zenbetro.essentials.admin.repair;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RepairItem implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("repair")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.repair")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/repair");
				return false;
			}
			// An empty hand reports type AIR, so it is caught here before any durability change is
			// attempted.
			if (p.getItemInHand().getType() == Material.AIR) {
				Prefix.privateMessage(Prefix.ERROR, p, "You cannot repair AIR.");
			} else {
				// Durability in this API counts damage taken, so 0 means undamaged.
				p.getItemInHand().setDurability((short) 0);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Your item has been repaired.");
			}
		}
		return true;
	}

}
