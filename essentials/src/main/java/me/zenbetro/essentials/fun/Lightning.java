/*
 * Strikes lightning at the block the sender is looking at, or on a named online player if the
 * sender also has the others permission. For a named target, a config switch can also set the
 * target's health to 0.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Lightning implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("lightning")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.lightning")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length > 1) {
				Prefix.usage(p, "/lightning <player>");
				return false;
			}
			if (args.length == 0) {
				// getTargetBlock looks up to 1000 blocks along the player's line of sight. The
				// deprecation warning on this overload is silenced.
				@SuppressWarnings("deprecation")
				Block block = p.getTargetBlock(null, 1000);
				p.getWorld().strikeLightning(block.getLocation());
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Lightning has struck.");
				return true;
			}
			// The others permission is checked only when a name is given, so striking the
			// looked-at block needs just the base permission.
			if (!p.hasPermission("essentials.lightning.others")) {
				CommandError.noPermission(p);
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
			} else {
				target.getWorld().strikeLightning(target.getLocation());
				// The flag is read from config on each use. A missing key reads as false, so the
				// target is then not killed outright.
				if (Main.getInstance().getConfig().getBoolean("Essentials.Lightning_Kills_Target")) {
					target.setHealth(0);
				}
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You struck " + target.getName() + " with lightning.");
			}
		}
		return true;
	}

}
