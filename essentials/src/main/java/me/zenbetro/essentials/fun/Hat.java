/*
 * Swaps the item in a player's hand with their helmet slot, so any held item can be worn on the
 * head. It needs the hat permission and takes no arguments.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Hat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("hat")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.hat")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/hat");
				return false;
			}
			ItemStack hand = p.getItemInHand();
			// An empty hand stops early, so air is never placed in the helmet slot.
			if (hand.getType() == Material.AIR) {
				Prefix.privateMessage(Prefix.ERROR, p, "You must hold an item to wear it as a hat.");
				return true;
			}
			// The old helmet is read before the new one is set, then moved into the hand, so it is
			// not lost. The whole held stack moves, so holding 64 blocks puts all 64 in the helmet
			// slot.
			ItemStack oldHelmet = p.getInventory().getHelmet();
			p.getInventory().setHelmet(hand);
			p.setItemInHand(oldHelmet);
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "Enjoy your new hat.");
		}
		return true;
	}

}
