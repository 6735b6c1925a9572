package me.zenbetro.essentials.admin.gamemode;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets a named online player's game mode; the player argument is needed even to change your own
 * mode.
 */
public class Gamemode implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//command
		if (commandLabel.equalsIgnoreCase("gamemode") || commandLabel.equalsIgnoreCase("gm")) {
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
			if (args.length == 2) {
			} else {
				Prefix.usage(p, "/gamemode <player> <c:s:a>");
				return false;
			}
			//target
			Player target = Bukkit.getServer().getPlayer(args[0]);
			//if the target is offline
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				//if the gamemode argument is not creative
			} else if (!args[1].equalsIgnoreCase("c") && !args[1].equalsIgnoreCase("creative")) {
				if (args[1].equalsIgnoreCase("s") || args[1].equalsIgnoreCase("survival")) {
					// A self target gets one message; another player is told who changed them, and
					// the sender gets a separate confirmation.
					if (target == p) {
						//gamemode for sender
						p.setGameMode(GameMode.SURVIVAL);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Gamemode changed to survival.");
					} else {
						//gamemode for target
						target.setGameMode(GameMode.SURVIVAL);
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "Gamemode changed to survival by " + p.getName() + ".");
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Changed " + target.getName() + "'s gamemode to survival.");
					}
				} else if (args[1].equalsIgnoreCase("a") || args[1].equalsIgnoreCase("adventure")) {
					if (target == p) {
						p.setGameMode(GameMode.ADVENTURE);
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Gamemode changed to adventure.");
					} else {
						target.setGameMode(GameMode.ADVENTURE);
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "Gamemode changed to adventure by " + p.getName() + ".");
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "Changed " + target.getName() + "'s gamemode to adventure.");
					}
				} else {
					Prefix.usage(p, "/gamemode <player> <c:s:a>");
				}
			} else {
				//if the sender is the same as the target
				if (target == p) {
					//gamemode for sender
					p.setGameMode(GameMode.CREATIVE);
					//message
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Gamemode changed to creative.");
					//if the sender is not the same as the target (thus, not self)
				} else {
					//gamemode for target
					target.setGameMode(GameMode.CREATIVE);
					//message for target
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "Gamemode changed to creative by " + p.getName() + ".");
					//message for sender
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Changed " + target.getName() + "'s gamemode to creative.");
				}
			}
		}
		return true;
	}
}
