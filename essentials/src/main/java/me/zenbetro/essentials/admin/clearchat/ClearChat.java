/*
 * Clears chat by sending 110 empty lines, either to every player or, with one name, to one online
 * player. The global form needs essentials.clearchat, and the targeted form also needs
 * essentials.clearchat.others. A config flag decides whether the cleared players are told who
 * cleared their chat.
 */
package me.zenbetro.essentials.admin.clearchat;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("clearchat")) {
			if (!(sender.hasPermission("essentials.clearchat"))) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			if (args.length > 1) {
				Prefix.usage(sender, "/clearchat <player>");
				return false;
			}
			// With no argument, blank lines are broadcast so earlier messages scroll out of view
			// for everyone.
			if (args.length == 0) {
				for (int i = 0; i < 110; i++){
					Prefix.globalMessage(Prefix.NULL, "");
				}
				if (Main.getInstance().getConfig().getBoolean("Essentials.ClearChat_Message_When_Finished")) {
					Prefix.globalMessage(Prefix.ESSENTIALS, "The chat has been cleared by " + sender.getName());
				}
				return true;
			}
			// Reached only with exactly one argument, because zero arguments returned above and
			// more than one was rejected, so the inner length check always holds.
			if (sender.hasPermission("essentials.clearchat.others")) {
				if (args.length == 1) {
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target == null) {
						Prefix.privateMessage(Prefix.ERROR, sender, args[0] + " is not online.");
					} else {
						for (int i = 0; i < 110; i++){
							Prefix.privateMessage(Prefix.NULL, target, "");
						}
						// This compares object identity. Clearing your own chat sends one
						// confirmation and skips both the target notice and the config check.
						if (target == sender) {
							Prefix.privateMessage(Prefix.ESSENTIALS, sender,"You cleared your own chat.");
						} else {
							Prefix.privateMessage(Prefix.ESSENTIALS, sender, "You cleared " + target.getName() + "'s chat.");
							if (Main.getInstance().getConfig().getBoolean("Essentials.ClearChat_Message_When_Finished")) {
								Prefix.privateMessage(Prefix.ESSENTIALS, target, "Your chat has been cleared by " + sender.getName());
							}
						}
					}
				}
			} else {
				CommandError.noPermission((Player) sender);
			}
		}
		// True is also returned when the target is offline or the others permission is missing,
		// after the matching message has been sent.
		return true;
	}
}
