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
 * Handles /gma: sets adventure mode on the sender, or on one named online player. A label other
 * than gma does nothing and still returns true.
 */
public class GamemodeA implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//gma adventure command
		if (commandLabel.equalsIgnoreCase("gma")) {
			//console
			if (!(sender instanceof Player)) {
				//error
				CommandError.noConsole(sender);
				// Returning false here and in the checks below makes Bukkit also send the
				// command's usage text after the error message.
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
				Prefix.usage(p, "/gma <player>");
				return false;
			}
			//if args is equal to 0
			if (args.length == 0) {
				//gamemode for sender
				p.setGameMode(GameMode.ADVENTURE);
				//message for sender
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Gamemode changed to adventure.");
				return true;
			} else if (args.length == 1) {
				//target (the argument from a command)
				Player target = Bukkit.getServer().getPlayer(args[0]);
				//if the target is not online
				if (target == null) {
					//tell the sender that the target is not online
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
					//if the target is online
				} else {
					//gamemode for the target
					target.setGameMode(GameMode.ADVENTURE);
					//message for the target
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "Gamemode changed to adventure by " + p.getName() + ".");
					//message for the sender
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Changed " + target.getName() + "'s gamemode to adventure.");
				}
			}
		}
		// The target branch ends here with true, so no extra usage text follows, even when the
		// named player was offline.
		return true;
	}
}
