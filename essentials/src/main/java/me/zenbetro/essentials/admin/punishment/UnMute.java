/*
 * Lifts a mute by deleting the whole Essentials.Mute.<name> section that Mute writes, End and
 * Reason together, then saving and reloading the store.
 */
package me.zenbetro.essentials.admin.punishment;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnMute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("unmute")) {
			if (sender.hasPermission("essentials.mute.unmute")) {
				// Only the player name is taken; the player does not have to be online since only
				// stored data is read.
				if (args.length != 1) {
					Prefix.usage(sender, "/unmute <player>");
					return false;
				}
				if (Main.getInstance().other.getOther().contains("Essentials.Mute." + args[0])) {
					// A null value removes the path and everything under it in the Bukkit
					// configuration API.
					Main.getInstance().other.getOther().set("Essentials.Mute." + args[0], null);
					Main.getInstance().other.saveOther();
					Main.getInstance().other.reloadOther();
					Prefix.privateMessage(Prefix.ESSENTIALS, sender, "Un-muted " + args[0] + ".");
				} else {
					Prefix.privateMessage(Prefix.ERROR, sender, args[0] + " is not muted.");
				}
			} else {
				CommandError.noPermission((Player) sender);
				return false;
			}
		}
		return true;
	}
}
