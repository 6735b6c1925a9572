/*
 * Without arguments, lists the sender's home names from the stored list; with one name, teleports
 * the sender to the saved block coordinates in the saved world.
 */
package me.zenbetro.essentials.players.home;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Home implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("home")) {
			if(!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			if(!p.hasPermission("essentials.home")) {
				CommandError.noPermission(p);
				return false;
			}
			
			if(args.length > 1) {
				Prefix.usage(p, "/home <name>");
				return false;
			}
			
			if(args.length == 0) {
				// Each name gets a trailing ", " and the regex strips the last one: [home, mine]
				// builds "home, mine, " and prints "home, mine"; an empty list prints an empty
				// line under the header.
				StringBuilder sb = new StringBuilder();
				for(String homes : Main.getInstance().other.getOther().getStringList("Essentials.HomeList." + p.getName())) {
					sb.append(homes + ", ");
				}
				String msg = sb.toString();
				Pattern pattern = Pattern.compile(", $");
				Matcher matcher = pattern.matcher(msg);
				msg = matcher.replaceAll("");
				p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Homes:");
				p.sendMessage(ChatColor.YELLOW + msg);
			}
			
			if(args.length == 1) {
				// The list, not the coordinate section, decides whether the home exists.
				if(Main.getInstance().other.getOther().getStringList("Essentials.HomeList." + p.getName()).contains(args[0])) {
					// Coordinates are whole numbers as written by SetHome, so the player lands on
					// the block corner, e.g. X 10 puts them at 10.0.
					int x = Main.getInstance().other.getOther().getInt("Essentials.Home." + p.getName() + "." + args[0] + ".X");
					int y = Main.getInstance().other.getOther().getInt("Essentials.Home." + p.getName() + "." + args[0] + ".Y");
					int z = Main.getInstance().other.getOther().getInt("Essentials.Home." + p.getName() + "." + args[0] + ".Z");
					World w = Bukkit.getServer().getWorld(Main.getInstance().other.getOther().getString("Essentials.Home." + p.getName() + "." + args[0] + ".World"));
					// A new Location has zero yaw and pitch, so the player's view direction is not
					// kept.
					p.teleport(new Location(w, x, y, z));
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Teleported you to home: " + args[0]);
				} else {
					Prefix.privateMessage(Prefix.ERROR, p, "That home does not exist.");
				}
			}
			
		}
		return true;
	}

}
