/*
 * Restricts block placing and breaking by a per-player flag kept in the build file under
 * Essentials.Build.<name>, and offers /build to flip that flag for an online player or to write a
 * default into the main config. The listeners read the flag on every event. The command writes it,
 * saves the file and reloads it so that later reads see the new value.
 */
package me.zenbetro.essentials.build;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildMode implements CommandExecutor, Listener {
	
	@EventHandler
	public void onPlayerPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// A placement is cancelled when the stored flag is false and the player either has an
		// entry or lacks essentials.canbuild; getBoolean yields false for a missing path. Example:
		// no entry plus the permission lets the player build, and no entry without it blocks. An
		// entry of true always allows building, and an entry of false always blocks it.
		if ((Main.getInstance().build.getBuild().contains("Essentials.Build." + p.getName()) || !e.getPlayer().hasPermission("essentials.canbuild")) && Main.getInstance().build.getBuild().getBoolean("Essentials.Build." + p.getName()) == false) {
			e.setCancelled(true);
			// The error text is sent only when the main config enables
			// Essentials.Build.Gets_Error_Message.
			if (Main.getInstance().getConfig().getBoolean("Essentials.Build.Gets_Error_Message") == true) {
				Prefix.privateMessage(Prefix.ERROR, p, "You are not allowed to build.");
			}
		}
	}
	
	@EventHandler
	public void onPlayerBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Same rule as for placing, so breaking and placing are allowed or blocked together.
		if ((Main.getInstance().build.getBuild().contains("Essentials.Build." + p.getName()) || !e.getPlayer().hasPermission("essentials.canbuild")) && Main.getInstance().build.getBuild().getBoolean("Essentials.Build." + p.getName()) == false) {
			e.setCancelled(true);
			if (Main.getInstance().getConfig().getBoolean("Essentials.Build.Gets_Error_Message") == true) {
				Prefix.privateMessage(Prefix.ERROR, p, "You are not allowed to build.");
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (commandLabel.equalsIgnoreCase("build")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.build.change")) {
				CommandError.noPermission(p);
				return false;
			}
			// One argument toggles a player's flag. Two arguments are the set form for the
			// default.
			if (args.length > 2 || args.length < 1) {
				Prefix.usage(p, "/build <player>");
				return false;
			}
			if (args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				} else {
					// The flag is flipped only for a player who already has an entry. With no
					// entry nothing changes and no message is sent.
					if (Main.getInstance().build.getBuild().contains("Essentials.Build." + target.getName())) {
						if (Main.getInstance().build.getBuild().getBoolean("Essentials.Build." + target.getName()) == false) {
							Main.getInstance().build.getBuild().set("Essentials.Build." + target.getName(), true);
							Main.getInstance().build.saveBuild();
							Main.getInstance().build.reloadBuild();
							// When the sender targets themself, only one message is sent instead
							// of two.
							if (p.getName() == target.getName()) {
								Prefix.privateMessage(Prefix.ESSENTIALS, p, "Build mode set to true.");
								return true;
							}
							Prefix.privateMessage(Prefix.ESSENTIALS, p, "Set " + target.getName() + " build mode to true.");
							Prefix.privateMessage(Prefix.ESSENTIALS, target, "Build mode set to true.");
							return true;
						} else {
							Main.getInstance().build.getBuild().set("Essentials.Build." + target.getName(), false);
							Main.getInstance().build.saveBuild();
							Main.getInstance().build.reloadBuild();
							if (p.getName() == target.getName()) {
								Prefix.privateMessage(Prefix.ESSENTIALS, p, "Build mode set to false.");
								return true;
							}
							Prefix.privateMessage(Prefix.ESSENTIALS, p, "Set " + target.getName() + " build mode to false.");
							Prefix.privateMessage(Prefix.ESSENTIALS, target, "Build mode set to false.");
							return true;
						}
							
					}
				}
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("set")) {
					if (args[1].equalsIgnoreCase("true")) {
						// Writes the default into the main config rather than the build file, then
						// saves and reloads it.
						Main.getInstance().getConfig().set("Essentials.Default_Build_Mode", true);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Build mode set to true.");
						Main.getInstance().saveConfig();
						Main.getInstance().reloadConfig();
						return true;
					} else if (args[1].equalsIgnoreCase("false")) {
						Main.getInstance().getConfig().set("Essentials.Default_Build_Mode", false);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Build mode set to false.");
						Main.getInstance().saveConfig();
						Main.getInstance().reloadConfig();
						return true;
					} else {
						Prefix.privateMessage(Prefix.ERROR, p, "You must either set build mode to true or false.");
						return true;
					}
				}
				Prefix.privateMessage(Prefix.ERROR, p, "You must use set.");
				return true;
			}
		}
		return true;
	}
	
}
