/*
 * Handles /tppos, which teleports the sender to whole-number coordinates in their current world.
 * The three arguments are parsed as ints and checked against the Min and Max bounds under
 * Essentials.Teleport in the plugin config. Only after both steps pass is the origin stored in
 * Back and the move made.
 */
package me.zenbetro.essentials.admin.teleport;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tppos implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(commandLabel.equalsIgnoreCase("tppos")){
			if(!(sender instanceof Player)){
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("essentials.tppos")){
				CommandError.noPermission(p);
				return false;
			}
			if(args.length != 3){
				Prefix.usage(p, "/tppos <x> <y> <z>");
				return false;
			}
			// Any exception in this block, including NumberFormatException from input such as 12.5
			// or abc, is reported as the words-or-letters error.
			try{
				int x = Integer.parseInt(args[0]);
				int y = Integer.parseInt(args[1]);
				int z = Integer.parseInt(args[2]);
				// The bounds exclude their limits on every axis: with Max_X 1000 and Min_X -1000,
				// x 999 passes but x 1000 is rejected.
				if(x < Main.getInstance().getConfig().getInt("Essentials.Teleport.Max_X") && x > Main.getInstance().getConfig().getInt("Essentials.Teleport.Min_X") && y < Main.getInstance().getConfig().getInt("Essentials.Teleport.Max_Y") && y > Main.getInstance().getConfig().getInt("Essentials.Teleport.Min_Y") && z < Main.getInstance().getConfig().getInt("Essentials.Teleport.Max_Z") && z > Main.getInstance().getConfig().getInt("Essentials.Teleport.Min_Z")){
					// The int values give the block corner, and yaw and pitch are left at zero.
					Location l = new Location(p.getWorld(), x, y, z);
					Back.previousLocation.put(p.getName(), p.getLocation());
					p.teleport(l);
					// The message echoes the parsed ints and the world name, which is unchanged
					// because the Location used p.getWorld().
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "You teleported to " + x + ", " + y + ", " + z + " in the world - " + p.getWorld().getName());
				}else{
					Prefix.privateMessage(Prefix.ERROR, p, "Your co-ordinates exceeded the maximum co-ordinates you could teleport to.");
				}
			}catch(Exception e){
				Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
			}
		}
		return true;
	}

}
