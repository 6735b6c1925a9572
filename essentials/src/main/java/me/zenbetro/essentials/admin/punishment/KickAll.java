/*
 * Disconnects every online player except the one who ran the command, with a message naming the
 * sender. It needs the kickall permission and no arguments.
 */
package me.zenbetro.essentials.admin.punishment;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickAll implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("kickall")) {
			if (!sender.hasPermission("essentials.kickall")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(sender, "/kickall");
				return false;
			}
			for (Player op : Bukkit.getOnlinePlayers()) {
				// The reference check spares only the sender. When the console runs it, no player
				// matches, so every player is kicked.
				if (op != sender) {
					op.kickPlayer(ChatColor.GOLD + "You were kicked by " + sender.getName() + ".");
				}
			}
			// The confirmation is sent only after the loop has finished.
			Prefix.privateMessage(Prefix.ESSENTIALS, sender, "Kicked all players.");
		}
		return true;
	}

}
