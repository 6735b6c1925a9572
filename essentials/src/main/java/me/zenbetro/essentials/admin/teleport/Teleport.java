/*
 * Handles /tp, which moves the sending player to another online player. The checks run in a fixed
 * order: the sender must be a player, hold essentials.teleport and give exactly one name, and the
 * target must be online, must not have tptoggle set and must not be the sender. The sender's
 * origin goes into Back.previousLocation before the move, and Target_Gets_Message in the config
 * decides whether the target is told.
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

public class Teleport implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		// Only the tp label is handled; any other label skips every step and returns true.
		if(commandLabel.equalsIgnoreCase("tp")){
			if(!(sender instanceof Player)){
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("essentials.teleport")){
				CommandError.noPermission(p);
				return false;
			}
			if(args.length != 1){
				Prefix.usage(p, "/tp <player>");
				return false;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null){
				Prefix.privateMessage(Prefix.ERROR, p, "Player " + args[0] + " is not online.");
			}else if(Main.getInstance().other.getOther().getBoolean("Essentials.Tptoggle." + target.getName())){
				Prefix.privateMessage(Prefix.ERROR, p, target.getName() + " has teleporting disabled.");
			}else if(p == target){
				Prefix.privateMessage(Prefix.ERROR, p, "You cannot teleport to yourself.");
			}else{
				// This is written before teleport so that the stored entry holds where the player
				// stood, not where they land.
				Back.previousLocation.put(p.getName(), p.getLocation());
				p.teleport(target.getLocation());
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been teleported to " + target.getName());
				if(Main.getInstance().getConfig().getBoolean("Essentials.Teleport.Target_Gets_Message")){
					Prefix.privateMessage(Prefix.ESSENTIALS, target, p.getName() + " has teleported to you.");
				}
			}
		}
		// Target errors also end here with true, so only the sender, permission and argument
		// checks return false.
		return true;
	}

}
