/*
 * Sends a player's help request to staff. The words after /helpop are joined into one message and
 * delivered to every online player who holds the receive permission, then the sender is told it
 * went out. Nothing is stored, so a request made while no receiver is online reaches nobody but
 * still gets the confirmation.
 */
package me.zenbetro.essentials.admin.helpop;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Helpop implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("helpop")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.helpop")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length < 1) {
				Prefix.usage(p, "/helpop <message>");
				return false;
			}
			// Each argument is followed by one space, so ["need", "help"] becomes "need help "
			// with a trailing space.
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			String msg = sb.toString();
			for (Player op : Bukkit.getOnlinePlayers()) {
				// The sender also receives their own request if they hold the receive permission.
				if (op.hasPermission("essentials.helpop.receive")) {
					Prefix.privateMessage(Prefix.NULL, op, ChatColor.RED + "" + ChatColor.BOLD + "HelpOp | " + ChatColor.WHITE + p.getName() + ": " + msg);
				}
			}
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "Your message has been sent to the staff.");
		}
		return true;
	}

}
