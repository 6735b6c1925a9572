/*
 * Handles the day command: a player with the essentials.time permission who gives no arguments has
 * their current world's time set to 0 and is told so. Console senders, players without the
 * permission and calls with any argument get an error or usage message and a false return, which
 * Bukkit answers by printing the command's registered usage.
 */
package me.zenbetro.essentials.admin.time;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Only the label day is acted on; any other label falls through to return true with no
        // message.
        if (commandLabel.equalsIgnoreCase("day")) {

            if (!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            } else {
                Player p = (Player) sender;
                if (!p.hasPermission("essentials.time")) {
                    CommandError.noPermission(p);
                    return false;
                } else {
                    if (args.length != 0) {
                        Prefix.usage(p, "/day");
                        return false;
                    } else {
                        p.getWorld().setTime(0);
                        Prefix.privateMessage(Prefix.ESSENTIALS, p, "The worlds time has been set to day.");
                    }
                }
            }
        }
        return true;
    }
}
