/*
 * Sends a private message from the sender to a named online player, echoes it to the sender, and
 * copies it to each online player listed in MessageSpy's map. It then records each party as the
 * other's reply partner in a shared static map that the reply command reads, so either side can
 * answer without naming the other.
 */
package me.zenbetro.essentials.admin.messaging;

import java.util.HashMap;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message implements CommandExecutor {
	
	public static HashMap<String, String> reply = new HashMap<>();
	public static HashMap<String, String> senderr = new HashMap<>();

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("msg")) {
			if (!sender.hasPermission("essentials.message")) {
				CommandError.noPermission((Player) sender);
				return false;
			}

			if (args.length < 2) {
				Prefix.usage(sender, "/msg <player> <message>");
				return false;
			}

			// Words after the target name are joined with a space after each one, so "/msg Alex hi
			// there" gives "hi there " with a trailing space.
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			
			Player target = Bukkit.getServer().getPlayer(args[0]);
			String msg = sb.toString();
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, sender, args[0] + " is not online.");
				return true;
			}

			// The prefix and message colours come from the config as '&' codes and are translated
			// before sending. Each line reads: prefix colour, "sender -> target |", message
			// colour, then the text.
			Prefix.privateMessage(Prefix.NULL, target, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Prefix_Colour")) + sender.getName() + " -> " + target.getName() + " | " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Message_Colour")) + msg);
			Prefix.privateMessage(Prefix.NULL, sender, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Prefix_Colour")) + sender.getName() + " -> " + target.getName() + " | " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Message_Colour")) + msg);
			// Both entries are replaced, so a later /r from either side goes to the most recent
			// partner.
			reply.remove(target.getName());
			reply.remove(sender.getName());
			reply.put(target.getName(), sender.getName());
			reply.put(sender.getName(), target.getName());
			for (Player op : Bukkit.getOnlinePlayers()) {
				if (MessageSpy.spying.containsKey(op.getName())) {
					Prefix.privateMessage(Prefix.NULL, op, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Prefix_Colour")) + sender.getName() + " -> " + target.getName() + " | " + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Message.Message_Colour")) + msg);
				}
			}
		}
		return true;
	}

}
