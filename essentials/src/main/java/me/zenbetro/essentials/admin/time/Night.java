/*
 * Shortcut for /time set night. It checks that no arguments were given, then passes the label time
 * and the arguments set and night to a fresh Time executor.
 */
package me.zenbetro.essentials.admin.time;

import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Night implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (commandLabel.equalsIgnoreCase("night")) {
            if (args.length != 0) {
                Prefix.usage(sender, "/night");
                return false;
            }
            // The return value, including false, comes straight from Time.
            return new Time().onCommand(sender, cmd, "time", new String[] { "set", "night" });
        }
        return true;
    }
}
