/*
 * Handles the god command, which toggles god mode for the sender or, with an extra permission, for
 * a named online player. The state is only whether a player name is a key in a static map that the
 * damage listener reads, so each toggle takes effect from the next damage event on.
 */
package me.zenbetro.essentials.admin.godmode;

import java.util.HashMap;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God implements CommandExecutor {
	
	/**
	 * Keyed by player name. Only the presence of a key counts; the Boolean value stored is always
	 * true.
	 */
	public static HashMap<String, Boolean> god = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("god")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.god")) {
				CommandError.noPermission(p);
				return false;
			}
			
			// More than one argument is rejected before the zero-argument self toggle, so only
			// zero or one argument reaches the code below.
			if (args.length > 1) {
				Prefix.usage(p, "/god <player>");
				return false;
			}
			
			if (args.length == 0) {
				if (!god.containsKey(p.getName())) {
					god.put(p.getName(), true);
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "God mode has been enabled.");
				} else {
					god.remove(p.getName());
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "God mode has been disabled.");
				}
				return true;
			}
			
			if (p.hasPermission("essentials.god.others")) {
				if (args.length == 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target == null) {
						Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
					} else {
						if (!god.containsKey(target.getName())) {
							god.put(target.getName(), true);
							// When the named player is the sender's own Player object, one self
							// message replaces the pair of messages sent to the target and the
							// sender.
							if (target == p) {
								Prefix.privateMessage(Prefix.ESSENTIALS, p, "God mode has been enabled.");
							} else {
								Prefix.privateMessage(Prefix.ESSENTIALS, target, "God mode has been enabled by " + p.getName() + ".");
								Prefix.privateMessage(Prefix.ESSENTIALS, p, "You enabled " + target.getName() + "'s god mode.");
							}
						} else {
							god.remove(target.getName());
							if (target == p) {
								Prefix.privateMessage(Prefix.ESSENTIALS, p, "God mode has been disabled.");
							} else {
								Prefix.privateMessage(Prefix.ESSENTIALS, target, "God mode has been disabled by " + p.getName() + ".");
								Prefix.privateMessage(Prefix.ESSENTIALS, p, "You disabled " + target.getName() + "'s god mode.");
							}
						}
					}
				}
			} else {
				CommandError.noPermission(p);
			}
		}
		return true;
	}
	
}
