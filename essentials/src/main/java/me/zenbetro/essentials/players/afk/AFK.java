/*
 * Toggles the sender's AFK flag with no argument, or reports whether a named online player is AFK
 * with one argument. The static map is shared with the chat and interact listeners, which clear
 * entries on activity.
 */
package me.zenbetro.essentials.players.afk;

import java.util.HashMap;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AFK implements CommandExecutor {

	/**
	 * Only key presence matters; the stored value is always true.
	 */
	public static HashMap<String, Boolean> afk = new HashMap<String, Boolean>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// If the command arrives under another label, nothing runs and true is returned.
		if(commandLabel.equalsIgnoreCase("afk")) {
			if(!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			if(!p.hasPermission("essentials.afk")) {
				CommandError.noPermission(p);
				return false;
			}
			
			if(args.length > 1) {
				Prefix.usage(p, "/afk <player>");
				return false;
			}
			
			if(args.length == 0) {
				if(!afk.containsKey(p.getName())) {
					afk.put(p.getName(), true);
					Prefix.globalMessage(Prefix.NULL, p.getDisplayName() + " is now AFK");
				} else {
					afk.remove(p.getName());
					Prefix.globalMessage(Prefix.NULL, p.getDisplayName() + " is no longer AFK");
				}
				return true;
			}
			
			// An unknown or offline name gives an error message but still returns true.
			if(args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				} else if(afk.containsKey(target.getName())) {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, target.getName() + " is AFK.");
				} else {
					Prefix.privateMessage(Prefix.ESSENTIALS, p, target.getName() + " is not AFK.");
				}
			}
			
		}
		
		return true;
	}

}
