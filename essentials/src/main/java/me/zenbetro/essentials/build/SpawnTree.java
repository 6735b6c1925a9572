/*
 * Turns the block the player is looking at into grass and grows a normal-sized tree one block
 * above it, for players with essentials.tree.
 */
package me.zenbetro.essentials.build;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnTree implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (commandLabel.equalsIgnoreCase("tree")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			@SuppressWarnings("deprecation")
			Block block = p.getTargetBlock(null, 1000);
			if (!p.hasPermission("essentials.tree")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/tree");
				return false;
			}
			block.getLocation().getBlock().setType(Material.GRASS);
			// BlockFace.UP places the tree on top of the grass block rather than replacing it.
			p.getWorld().generateTree(block.getRelative(BlockFace.UP).getLocation(), TreeType.TREE);
		}
		
		return true;
	}
	
}
