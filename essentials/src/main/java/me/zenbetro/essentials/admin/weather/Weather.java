/*
 * Routes /weather sun and /weather storm, in any letter case, to the Sun and Storm executors. Each
 * gets its own label and no arguments, and their results are returned.
 */
package me.zenbetro.essentials.admin.weather;

import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Weather implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        
        if (commandLabel.equalsIgnoreCase("weather")) {
            
            if(args.length == 1 && args[0].equalsIgnoreCase("sun")) {
                return new Sun().onCommand(sender, cmd, "sun", new String[0]);
            } else if(args.length == 1 && args[0].equalsIgnoreCase("storm")) {
                return new Storm().onCommand(sender, cmd, "storm", new String[0]);
            } else {
                // Anything else, including no argument or extra words, prints the usage and
                // returns false.
                Prefix.usage(sender, "/weather <sun:storm>");
                return false;
            }
        }
        
        return true;
    }
}
