/*
 * Handles /xp for players holding essentials.xp: give adds to the target's current level, set
 * replaces it, and remove subtracts from it with a floor of zero. Each branch looks up the named
 * online player, parses the amount, reports the resulting level to the sender and then applies it.
 */
package me.zenbetro.essentials.admin.xp;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class XP implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (commandLabel.equalsIgnoreCase("xp")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.xp")) {
				CommandError.noPermission(p);
				return false;
			}
			// Exactly three arguments are required: action, player name and amount. An unknown
			// action falls through with no message.
			if (args.length != 3) {
				Prefix.usage(p, "/xp give:set:remove <player> <amount>");
				return false;
			}
			if (args[0].equalsIgnoreCase("give")) {
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[1] + " is not online.");
				} else {
					try {
						// A non-numeric amount throws NumberFormatException, which is caught below
						// and reported to the sender, and the level is left unchanged.
						int xp = Integer.parseInt(args[2]);
						int newXp = target.getLevel() + xp;
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Experience level set to " + newXp);
						target.setLevel(newXp);
					} catch (Exception e) {
						Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
					}
				}
			} else if (args[0].equalsIgnoreCase("set")) {
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[1] + " is not online.");
				} else {
					try {
						int xp = Integer.parseInt(args[2]);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Experience level set to " + xp);
						target.setLevel(xp);
					} catch (Exception e) {
						Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
					}
				}
			} else if (args[0].equalsIgnoreCase("remove")) {
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[1] + " is not online.");
				} else {
					try {
						int xp = Integer.parseInt(args[2]);
						// Example: a target at level 5 with remove 8 gives -3, which the check
						// below clamps to 0 after warning the sender.
						int newXp = target.getLevel() - xp;
						if (newXp <= 0) {
							Prefix.privateMessage(Prefix.ERROR, p, "The experience level must be above 0.");
							newXp = 0;
						}
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Experience level set to " + newXp);
						target.setLevel(newXp);
					} catch (Exception e) {
						Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
					}
				}
			}
		}
		// Paths that get past the sender, permission and argument-count checks end here with true,
		// so Bukkit prints no extra usage text for them.
		return true;
	}
	
}
