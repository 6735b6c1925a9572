/*
 * Toggles whether a player is hidden from other online players. Vanished names are tracked in a
 * public static list. It needs the vanish permission and no arguments.
 */
package me.zenbetro.essentials.admin.vanish;

import java.util.ArrayList;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {

	/**
	 * Holds player names. A name is added only when absent, so this command never creates
	 * duplicates.
	 */
	public static ArrayList<String> vanishedPlayers = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("vanish")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.vanish")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/vanish");
				return false;
			}
			// Membership decides the direction: a name in the list means the player is revealed,
			// otherwise hidden.
			if (vanishedPlayers.contains(p.getName())) {
				vanishedPlayers.remove(p.getName());
				// Revealing calls showPlayer for every online player, including the player
				// themself.
				for (Player op : Bukkit.getOnlinePlayers()) {
					op.showPlayer(p);
				}
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You are no longer vanished.");
			} else {
				vanishedPlayers.add(p.getName());
				// Hiding applies only to players online at this moment, and the loop skips the
				// sender.
				for (Player op : Bukkit.getOnlinePlayers()) {
					if (op != p) {
						op.hidePlayer(p);
					}
				}
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You are now vanished.");
			}
		}
		return true;
	}

}
