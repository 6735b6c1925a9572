/*
 * Handles /tpall, which pulls every online player to the sender's location; it needs
 * essentials.tpall and takes no arguments. Unlike the single-target commands, it neither checks
 * tptoggle nor records Back locations.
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

public class Tpall implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(commandLabel.equalsIgnoreCase("tpall")){
			if(!(sender instanceof Player)){
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("essentials.tpall")){
				CommandError.noPermission(p);
				return false;
			}
			if(args.length > 0){
				Prefix.usage(p, "/tpall");
				return false;
			}
			// The loop covers all online players, the sender included, and reads p.getLocation()
			// again on each pass.
			for(Player op : Bukkit.getOnlinePlayers()){
				op.teleport(p.getLocation());
			}
			Prefix.privateMessage(Prefix.ESSENTIALS, p, "All online players teleported to your location.");
			// With Target_Gets_Message on, one global message reaches everyone instead of a
			// private notice to each moved player.
			if(Main.getInstance().getConfig().getBoolean("Essentials.Teleport.Target_Gets_Message")){
				Prefix.globalMessage(Prefix.ESSENTIALS, p.getName() + " teleported everyone to them.");
			}
		}
		return true;
	}

}
