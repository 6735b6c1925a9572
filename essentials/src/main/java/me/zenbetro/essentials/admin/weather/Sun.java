/*
 * Handles the sun command, the reverse of storm: for a player with essentials.weather who gives no
 * arguments, it clears both rain and thunder in the sender's current world. Console senders, a
 * missing permission and extra arguments get an error or usage message and a false return.
 */
package me.zenbetro.essentials.admin.weather;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sun implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        if (commandLabel.equalsIgnoreCase("sun")) {
            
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
                    Prefix.usage(p, "/sun");
                    return false;
                } else {
                    // Both flags are cleared because thunder is tracked apart from rain, and only
                    // the sender's world changes.
                    p.getWorld().setStorm(false);
                    p.getWorld().setThundering(false);
                    Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have set the weather to sun!");
                }
            }
        }
        
        return true;
    }
}
