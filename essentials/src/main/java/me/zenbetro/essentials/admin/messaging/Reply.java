/*
 * Answers the last private-message partner stored under the sender's name in Message's reply map.
 * It uses the same colour format as the message command and sends the same copies to spying
 * players. Unlike the message command it does not update the reply map, so partners stay as the
 * last /msg set them.
 */
package me.zenbetro.essentials.admin.messaging;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reply implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("r")) {
			if (!sender.hasPermission("essentials.msg")) {
				CommandError.noPermission((Player) sender);
				return false;
			}

			if (args.length < 1) {
				Prefix.usage(sender, "/r <message>");
				return false;
			}
			
			// All arguments form the text, each followed by a space, since there is no target name
			// to skip: "/r ok thanks" gives "ok thanks ".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			
			String msg = sb.toString();
			if (Message.reply.containsKey(sender.getName())) {
				// The stored partner is only a name that is looked up again here, so a partner who
				// has left gets the not-online error and nothing is sent.
				Player target = Bukkit.getServer().getPlayer(Message.reply.get(sender.getName()));
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, sender, Message.reply.get(sender.getName()) + " is not online.");
					return true;
				}
				Prefix.privateMessage(Prefix.NULL, target, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Prefix_Colour")) + sender.getName() + " -> " + target.getName() + " | " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Message_Colour")) + msg);
				Prefix.privateMessage(Prefix.NULL, sender, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Prefix_Colour")) + sender.getName() + " -> " + target.getName() + " | " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Message_Colour")) + msg);
				// Every online player listed as spying gets the same formatted line as the two
				// parties. A spy who is also the sender or the target gets it a second time.
				for (Player op : Bukkit.getOnlinePlayers()) {
					if (MessageSpy.spying.containsKey(op.getName())) {
						Prefix.privateMessage(Prefix.NULL, op, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Prefix_Colour")) + sender.getName() + " -> " + target.getName() + " | " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Message_Colour")) + msg);
					}
				}
			} else {
				Prefix.privateMessage(Prefix.ERROR, sender, "You have nobody to reply to.");
				return true;
			}
		}
		return true;
	}

}
