/*
 * Switches a player to creative mode for the gmc command. Console senders, players without the
 * gamemode permission and calls with more than one argument are rejected. No argument changes the
 * sender, and one argument changes a named online player, with messages to both sides.
 */
package me.zenbetro.essentials.admin.gamemode;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeC implements CommandExecutor {
	
	/**
	 * Returns false only on the three early rejections; successful changes, an offline target and
	 * an unmatched label all return true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//gmc creative command
		if (commandLabel.equalsIgnoreCase("gmc")) {
			//console
			if (!(sender instanceof Player)) {
				//error
				CommandError.noConsole(sender);
				return false;
			}
			//Player
			Player p = (Player) sender;
			//permission
			if (!p.hasPermission("essentials.gamemode")) {
				CommandError.noPermission(p);
				return false;
			}
			//usage
			if (args.length > 1) {
				Prefix.usage(p, "/gmc <player>");
				return false;
			}
			//gmc
			if (args.length == 0) {
				p.setGameMode(GameMode.CREATIVE);
 				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Gamemode changed to creative.");
				return true;
			} else if (args.length == 1) {
				//target
				Player target = Bukkit.getServer().getPlayer(args[0]);
				// There is no self check here, so naming yourself lands in the else branch and you
				// receive both the target and the sender message.
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				} else {
					target.setGameMode(GameMode.CREATIVE);
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "Gamemode changed to creative by " + p.getName() + ".");
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Changed " + target.getName() + "'s gamemode to creative.");
				}
			}
		}
		return true;
	}
}
