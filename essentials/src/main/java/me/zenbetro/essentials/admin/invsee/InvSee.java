/*
 * Opens, for a player with the invsee permission, a 54-slot chest view filled with the items of a
 * named online player. The view is a new inventory, not the target's own, built by adding the
 * target's main contents first and then the armour.
 */
package me.zenbetro.essentials.admin.invsee;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InvSee implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("invsee")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}

			Player p = (Player) sender;
			if (!p.hasPermission("essentials.invsee")) {
				CommandError.noPermission(p);
				return false;
			}

			if (args.length != 1) {
				Prefix.usage(p, "/invsee <player>");
				return false;
			}

			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target != null) {
				Inventory inv = Bukkit.getServer().createInventory(null, 54, ChatColor.DARK_AQUA + "InvSee");

				// addItem puts each stack in the first slot that fits and can merge matching
				// stacks, so the target's slot positions are not kept. Null entries are empty
				// slots and are skipped.
				for (ItemStack item : target.getInventory().getContents()) {
					if (item != null) {
						inv.addItem(item);
					}
				}

				for (ItemStack item : target.getInventory().getArmorContents()) {
					if (item != null) {
						inv.addItem(item);
					}
				}

				p.openInventory(inv);

				return true;
			} else {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
			}
		}
		return true;
	}

}
