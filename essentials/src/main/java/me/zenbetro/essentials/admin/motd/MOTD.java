/*
 * Builds a five-line message of the day from the config keys Essentials.Motd.Line.1 to .5 and
 * sends it to a player, either through /motd or from any caller of the static displayMotd. The &
 * color codes in each line are translated, three of the lines can each hold one placeholder, and
 * every line is sent without a prefix.
 */
package me.zenbetro.essentials.admin.motd;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MOTD implements CommandExecutor {	
	
	public static void displayMotd(Player p) {
		String line1 = ChatColor.GREEN + "" + ChatColor.BOLD + "MOTD | " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Motd.Line.1"));
		String line2 = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Motd.Line.2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Motd.Line.3"));
		String line4 = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Motd.Line.4"));
		String line5 = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Motd.Line.5"));
		
		if (line2.contains("^world")) {
			line2 = line2.replace("^world", p.getWorld().getName());
		}
		if (line3.contains("^motd")) {
			// ^motd is filled with the server's own motd string, not with these config lines.
			line3 = line3.replace("^motd", Bukkit.getServer().getMotd());
		}
		if (line4.contains("^player")) {
			line4 = line4.replace("^player", p.getName());
		}
		
		Prefix.privateMessage(Prefix.NULL, p, line1);
		Prefix.privateMessage(Prefix.NULL, p, line2);
		Prefix.privateMessage(Prefix.NULL, p, line3);
		Prefix.privateMessage(Prefix.NULL, p, line4);
		Prefix.privateMessage(Prefix.NULL, p, line5);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("motd")) {
			
			// Console senders are turned away before the permission check, because displayMotd
			// needs a Player for the world and name.
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			if (!p.hasPermission("essentials.motd")) {
				CommandError.noPermission(p);
				return false;
			}
			
			if (args.length != 0) {
				Prefix.usage(p, "/motd");
				return false;
			} else {
				displayMotd(p);
			}
		}
		return true;
	}

}
