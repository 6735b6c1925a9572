/*
 * Mutes an online player using the same argument rules and duration arithmetic as the ban command.
 * It writes End and Reason under Essentials.Mute.<name>, where End is a Unix time in seconds or -1
 * for a permanent mute. Instead of a kick and a server-wide announcement, only the target and the
 * sender are told. The store is then saved and reloaded, and UnMute deletes the same section.
 */
package me.zenbetro.essentials.admin.punishment;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, final String[] args) {
		// Labels other than mute skip all checks and return true.
		if (commandLabel.equalsIgnoreCase("mute")) {
			if (sender.hasPermission("essentials.mute")) {
				// A mute needs a player, a duration and at least one word of reason.
				if (args.length < 3) {
					Prefix.usage(sender, "/mute <player> <time> <reason>");
					return false;
				}
				// Storage keys use the found player's own name from getName(), not the typed
				// argument.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target != null) {
					StringBuilder sb = new StringBuilder();
					// Reason words from the third argument on are each followed by a space, so
					// "/mute Alex 10m spam links" stores "spam links " with a trailing space.
					for (int i = 2; i < args.length; i++) {
						sb.append(args[i] + " ");
					}
					String msg = sb.toString();
					// perm is accepted here, ignoring case, although the usage text names only
					// <time>; -1 means the mute never ends.
					if (args[1].equalsIgnoreCase("perm")) {
						long endTime = -1;
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".End", endTime);
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".Reason", msg);
						target.sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED + msg);
						sender.sendMessage(ChatColor.GOLD + "You muted " + target.getName() + " for: " + ChatColor.RED + msg);
						Main.getInstance().other.saveOther();
						Main.getInstance().other.reloadOther();
						return true;
					}
					else if (args[1].endsWith("d")) {
						// Every d in the argument is removed before parsing, not only the last
						// character.
						String time = args[1].replace("d", "");
						try {
							int newTime = Integer.parseInt(time);
							long startTime = System.currentTimeMillis() / 1000;
							// For "1d" at a current time of 500000 seconds, End is 500000 + 86400
							// = 586400; the long literal keeps the product in long arithmetic.
							long endTime = startTime + 24L * 60 * 60 * newTime;
							Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".End", endTime);
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, sender, "You must use numbers instead of letters or words.");
							return true;
						}
						// Reason follows End only on success, so a stored mute always has both
						// keys.
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".Reason", msg);
						target.sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED + msg);
						sender.sendMessage(ChatColor.GOLD + "You muted " + target.getName() + " for: " + ChatColor.RED + msg);
						// The store is saved first, then reloaded from what was just written.
						Main.getInstance().other.saveOther();
						Main.getInstance().other.reloadOther();
						return true;
					}
					else if (args[1].endsWith("h")) {
						String time = args[1].replace("h", "");
						try {
							int newTime = Integer.parseInt(time);
							long startTime = System.currentTimeMillis() / 1000;
							// 3600 seconds per hour, so "4h" adds 14400.
							long endTime = startTime + 60L * 60 * newTime;
							Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".End", endTime);
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, sender, "You must use numbers instead of letters or words.");
							return true;
						}
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".Reason", msg);
						target.sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED + msg);
						sender.sendMessage(ChatColor.GOLD + "You muted " + target.getName() + " for: " + ChatColor.RED + msg);
						Main.getInstance().other.saveOther();
						Main.getInstance().other.reloadOther();
						return true;
					}
					else if (args[1].endsWith("m")) {
						String time = args[1].replace("m", "");
						try {
							int newTime = Integer.parseInt(time);
							long startTime = System.currentTimeMillis() / 1000;
							// 60 seconds per minute, so "10m" adds 600.
							long endTime = startTime + 60L * newTime;
							Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".End", endTime);
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, sender, "You must use numbers instead of letters or words.");
							return true;
						}
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".Reason", msg);
						target.sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED + msg);
						sender.sendMessage(ChatColor.GOLD + "You muted " + target.getName() + " for: " + ChatColor.RED + msg);
						Main.getInstance().other.saveOther();
						Main.getInstance().other.reloadOther();
						return true;
					}
					else if (args[1].endsWith("s")) {
						String time = args[1].replace("s", "");
						try {
							int newTime = Integer.parseInt(time);
							long startTime = System.currentTimeMillis() / 1000;
							// The number is used directly as seconds.
							long endTime = startTime + newTime;
							Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".End", endTime);
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, sender, "You must use numbers instead of letters or words.");
							return true;
						}
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".Reason", msg);
						target.sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED + msg);
						sender.sendMessage(ChatColor.GOLD + "You muted " + target.getName() + " for: " + ChatColor.RED + msg);
						Main.getInstance().other.saveOther();
						Main.getInstance().other.reloadOther();
						return true;
					}
					else if (args[1].endsWith("w")) {
						String time = args[1].replace("w", "");
						try {
							int newTime = Integer.parseInt(time);
							long startTime = System.currentTimeMillis() / 1000;
							// 604800 seconds per week, so "1w" adds 604800.
							long endTime = startTime + 24L * 60 * 60 * 7 * newTime;
							Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".End", endTime);
						} catch (Exception e) {
							Prefix.privateMessage(Prefix.ERROR, sender, "You must use numbers instead of letters or words.");
							return true;
						}
						Main.getInstance().other.getOther().set("Essentials.Mute." + target.getName() + ".Reason", msg);
						target.sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED + msg);
						sender.sendMessage(ChatColor.GOLD + "You muted " + target.getName() + " for: " + ChatColor.RED + msg);
						Main.getInstance().other.saveOther();
						Main.getInstance().other.reloadOther();
						return true;
					}
					else {
						// Any duration with an unknown or upper-case suffix ends here with usage.
						Prefix.usage(sender, "/mute <player> <time> <reason>");
						return false;
					}
				} else {
					// The error names the argument as typed; execution then reaches return true.
					Prefix.privateMessage(Prefix.ERROR, sender, args[0] + " is not online.");
				}
			} else {
				// Senders lacking essentials.mute get the shared no-permission reply.
				CommandError.noPermission((Player) sender);
				return false;
			}
		}
		return true;
	}
}
