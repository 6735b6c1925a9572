/*
 * Handles the break command by turning the block the player is looking at into air. The sender
 * must be a player who holds essentials.break and gives no arguments. Otherwise the sender gets an
 * error or usage message and the method returns false.
 */
package me.zenbetro.essentials.admin.blockbreak;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Break implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("break")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!(p.hasPermission("essentials.break"))) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/break");
				return false;
			} else {
				// Passing null as the transparent set means only air is looked through, so this
				// picks the first solid block along the sight line within 10000 blocks.
				Block b = p.getTargetBlock(null, 10000);
				b.setType(Material.AIR);
				return true;
			}		
		}
		return true;
	}	
}
