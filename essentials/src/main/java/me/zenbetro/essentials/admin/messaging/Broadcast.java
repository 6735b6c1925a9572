/*
 * Posts a server-wide announcement built from two config strings and the command's words. Any
 * sender with the broadcast permission may use it, and at least one word is required.
 */
package me.zenbetro.essentials.admin.messaging;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("broadcast")) {
			if (!sender.hasPermission("essentials.broadcast")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			if (args.length < 1) {
				Prefix.usage(sender, "/broadcast <message>");
				return false;
			}
			// Words are joined with a trailing space each, so /broadcast hi all gives "hi all ".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String msg = sb.toString();
			// Both config values pass through the ampersand colour translation, so an entry such
			// as &6 becomes gold. The final text is the title, one space, the colour code, then
			// the message.
			Prefix.globalMessage(Prefix.NULL, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Broadcast.Title")) + " " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Broadcast.Message_Colour")) + msg);
		}
		return true;
	}

}
