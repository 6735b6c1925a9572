/*
 * Handles the list command by telling a sender with the essentials.list permission how many
 * players are online against the server's maximum. It then sends a second line with every online
 * player's display name, joined by commas. A call with any arguments gets a usage hint instead,
 * and labels other than list return true with nothing sent.
 */
package me.zenbetro.essentials.players.list;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerList implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(commandLabel.equalsIgnoreCase("list")) {
			
			if(!sender.hasPermission("essentials.list")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			
			// Any argument counts as misuse, so /list x gets the usage hint and returns false.
			if(args.length == 0) { 
				Prefix.privateMessage(Prefix.ESSENTIALS, sender, "There are " + Bukkit.getOnlinePlayers().length + "/" + Bukkit.getServer().getMaxPlayers() + " players online.");
				
				StringBuilder sb = new StringBuilder();
			    for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			        sb.append(p.getDisplayName()+", ");
			    }
			    String msg = sb.toString();
			    // The loop leaves a comma and space after the last name, and this end-anchored
			    // pattern strips only that one, so players A and B give "A, B". With nobody online
			    // the second message is empty.
			    Pattern pattern = Pattern.compile(", $");
			    Matcher matcher = pattern.matcher(msg);
			    msg = matcher.replaceAll("");
			    
			    Prefix.privateMessage(Prefix.NULL, sender, msg);
			    return true;
			}else { 
				Prefix.usage(sender, "/list");
				return false;
			}
		}
		return true;
	}
}
