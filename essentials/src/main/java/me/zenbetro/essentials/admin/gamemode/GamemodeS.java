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
 * Handles /gms for survival mode. One optional name argument picks the target, and more than one
 * is rejected.
 */
public class GamemodeS implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//command
		if (commandLabel.equalsIgnoreCase("gms")) {
			//console
			if (!(sender instanceof Player)) {
				//error
				CommandError.noConsole(sender);
				// A console sender is refused before the cast to Player below. Returning false
				// also makes Bukkit print the usage text.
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
				Prefix.usage(p, "/gms <player>");
				return false;
			}
			//args == 0
			if (args.length == 0) {
				//gamemode for sender
				p.setGameMode(GameMode.SURVIVAL);
				//message to sender
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Gamemode changed to survival.");
				//args equal to 1
			} else if (args.length == 1) {
				//target
				Player target = Bukkit.getServer().getPlayer(args[0]);
				//if the target is not on the server
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
					//if the target is online
				} else {
					//change gamemode for target
					target.setGameMode(GameMode.SURVIVAL);
					//message for target
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "Gamemode changed to survival by " + p.getName() + ".");
					//message for sender
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Changed " + target.getName() + "'s gamemode to survival.");
				}
			}
		}
		// The self-change path has no return of its own and ends here, with the same true result
		// as in /gma and /gmc.
		return true;
	}
}
