package me.zenbetro.essentials.admin.weather;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        if (commandLabel.equalsIgnoreCase("weather")) {
            
            if(!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            }
            
            Player p = (Player) sender;
            if(!p.hasPermission("essentials.weather")) {
                CommandError.noPermission(p);
                return false;
            } else {
                if(args.length != 1) {
                    Prefix.usage(p, "/weather <sun:storm>");
                    return false;
                } else if(args[0].equalsIgnoreCase("sun")) {
                    p.getWorld().setStorm(false);
                    p.getWorld().setThundering(false);
                    Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have set the weather to sun!");
                } else if(args[0].equalsIgnoreCase("storm")) {
                    p.getWorld().setStorm(true);
                    p.getWorld().setThundering(true);
                    Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have unleashed a storm!");
                } else {
                    Prefix.usage(p, "/weather <sun:storm>");
                }
            }
        }
        
        return true;
    }
}
