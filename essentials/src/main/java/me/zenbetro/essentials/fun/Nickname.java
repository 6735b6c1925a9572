/*
 * Handles the nick command. A player can set or clear their own nickname, or with a second
 * argument another online player's. The nickname is stored in the nicknames file held by Main and
 * is also applied at once as the display name. Each stored entry goes under
 * Essentials.Nickname.<real name>, and the file is then saved and reloaded so disk and memory
 * agree. Length bounds come from the main config, and "off" removes the entry instead of storing
 * it.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nickname implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("nick")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				// Returning false makes Bukkit also show the command's usage text from plugin.yml,
				// while the branches that return true after an error show only their own message.
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.nick")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length < 1 || args.length > 2) {
				Prefix.usage(p, "/nick <nickname:off> <player>");
				return false;
			}
			// The target defaults to the sender, so a single argument always acts on oneself.
			Player target = p;
			if (args.length == 2) {
				if (!p.hasPermission("essentials.nick.others")) {
					CommandError.noPermission(p);
					return false;
				}
				target = Bukkit.getServer().getPlayer(args[1]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[1] + " is not online.");
					return true;
				}
			}
			// "off" is tested before the length checks, so it is never measured and can never be
			// stored as a nickname itself.
			if (args[0].equalsIgnoreCase("off")) {
				Main.getInstance().nick.getNicks().set("Essentials.Nickname." + target.getName(), null);
				Main.getInstance().nick.saveNicks();
				Main.getInstance().nick.reloadNicks();
				// The real name gets the configured default colour, which restores the plain
				// display name, and the trailing reset keeps that colour from leaking into text
				// after the name.
				target.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Default_Name_Colour") + target.getName()) + ChatColor.RESET);
				if (target == p) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Nickname removed.");
				} else {
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "Nickname removed by " + p.getName() + ".");
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "You removed " + target.getName() + "'s nickname.");
				}
				return true;
			}
			int min = Main.getInstance().getConfig().getInt("Essentials.Nickname_Min_Length");
			int max = Main.getInstance().getConfig().getInt("Essentials.Nickname_Max_Length");
			// The raw argument is measured with its colour codes: "&aSteveo" counts 8 characters,
			// which lies inside the test's bounds of 3 and 13, and it shows as §aSteveo§r.
			if (args[0].length() < min) {
				Prefix.privateMessage(Prefix.ERROR, p, "Your nickname must be at least " + min + " characters long.");
				return true;
			}
			if (args[0].length() > max) {
				Prefix.privateMessage(Prefix.ERROR, p, "Your nickname must be at most " + max + " characters long.");
				return true;
			}
			Main.getInstance().nick.getNicks().set("Essentials.Nickname." + target.getName(), args[0]);
			Main.getInstance().nick.saveNicks();
			Main.getInstance().nick.reloadNicks();
			target.setDisplayName(ChatColor.translateAlternateColorCodes('&', args[0]) + ChatColor.RESET);
			if (target == p) {
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Nickname set to " + target.getDisplayName() + ".");
			} else {
				Prefix.privateMessage(Prefix.ESSENTIALS, target, p.getName() + " set your nickname to " + target.getDisplayName() + ".");
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You set " + target.getName() + "'s nickname to " + target.getDisplayName() + ".");
			}
		}
		return true;
	}

}
