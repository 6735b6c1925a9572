/*
 * Handles /tphere, the reverse of /tp: the named online player is moved to the sender. The sender
 * must be a player with essentials.tphere and give one name. The target must be online, must not
 * have tptoggle set and must differ from the sender; otherwise only an error message is sent.
 */
package me.zenbetro.essentials.admin.teleport;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tphere implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(commandLabel.equalsIgnoreCase("tphere")){
			if(!(sender instanceof Player)){
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("essentials.tphere")){
				CommandError.noPermission(p);
				return false;
			}
			if(args.length != 1){
				Prefix.usage(p, "/tphere <player>");
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null){
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
			}else if(Main.getInstance().other.getOther().getBoolean("Essentials.Tptoggle." + target.getName())){
				Prefix.privateMessage(Prefix.ERROR, p, target.getName() + " has teleporting disabled.");
			}else if(p == target){
				Prefix.privateMessage(Prefix.ERROR, p, "You cannot teleport to yourself.");
			}else{
				// The target is the one who moves, so their own location, keyed by their name, is
				// what Back stores.
				Back.previousLocation.put(target.getName(), target.getLocation());
				target.teleport(p.getLocation());
				Prefix.privateMessage(Prefix.ESSENTIALS, p, target.getName() + " has teleported to you.");
				// The sender is always told; the target is told only when Target_Gets_Message is
				// true.
				if(Main.getInstance().getConfig().getBoolean("Essentials.Teleport.Target_Gets_Message")){
					Prefix.privateMessage(Prefix.ESSENTIALS, target, "You have been teleported to " + p.getName());
				}
			}
		}
		return true;
	}

}
