/*
 * Gives the sending player one player-head item whose owner is the name passed as the only
 * argument. The head's display name is that same text with & colour codes turned into colours,
 * followed by a reset code.
 */
package me.zenbetro.essentials.build;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Skull implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (commandLabel.equalsIgnoreCase("skull")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.skull")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 1) {
				Prefix.usage(p, "/skull <username>");
				return false;
			}
			// The damage value selects the head variant, and the PLAYER ordinal picks a player
			// head rather than a mob skull.
			ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta meta = (SkullMeta) skull.getItemMeta();
    		meta.setOwner(args[0]);
    		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', args[0]) + ChatColor.RESET + "");
    		skull.setItemMeta(meta);
    		// addItem places the stack into a matching or free slot.
    		p.getInventory().addItem(skull);
    		Prefix.privateMessage(Prefix.ESSENTIALS, p, "Added " + args[0] + "'s skull to your inventory.");
		}
		
		return true;
	}
	
}
