/*
 * Handles the storm command, turning on both rain and thunder in the sender's current world for a
 * player with essentials.weather who gives no arguments. Console senders, a missing permission and
 * extra arguments get an error or usage message and a false return.
 */
package me.zenbetro.essentials.admin.weather;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Storm implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        if (commandLabel.equalsIgnoreCase("storm")) {
            
            if(!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            }
            
            Player p = (Player) sender;
            if(!p.hasPermission("essentials.weather")) {
                CommandError.noPermission(p);
                return false;
            } else {
                if(args.length != 0) {
                    Prefix.usage(p, "/storm");
                    return false;
                } else {
                    // Storm and thundering are separate world flags, so both are set, and other
                    // worlds keep their weather.
                    p.getWorld().setStorm(true);
                    p.getWorld().setThundering(true);
                    Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have unleashed a storm!");
                }
            }
        }
        
        return true;
    }
}
