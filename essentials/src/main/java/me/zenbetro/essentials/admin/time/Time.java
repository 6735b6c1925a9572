/*
 * Handles the time command, which reads or changes the time of the sender's current world. Only
 * players with essentials.time get past the checks, and the argument count then picks a path: none
 * prints the current tick count, two run a set or add subcommand, and any other count prints
 * usage.
 */
package me.zenbetro.essentials.admin.time;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Time implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (commandLabel.equalsIgnoreCase("time")) {

            if (!(sender instanceof Player)) {
                CommandError.noConsole(sender);
                return false;
            }
            Player p = (Player) sender;
            if (!p.hasPermission("essentials.time")) {
                CommandError.noPermission(p);
                return false;
            } else {
                // Only zero or two arguments pass, so a lone set or add, or a third argument, is
                // rejected here before args[1] is ever read.
                if (args.length == 1 || args.length > 2) {
                    Prefix.usage(p, "/time set:add <amount:day:night>");
                    return false;
                } else {
                    if (args.length == 0) {
                        long time = p.getWorld().getTime();
                        Prefix.privateMessage(Prefix.ESSENTIALS, p, "The worlds current time in ticks is " + time + ".");
                        return true;
                    }
                    if (args[0].equalsIgnoreCase("set")) {
                        if (args[1].equalsIgnoreCase("day")) {
                            p.getWorld().setTime(0);
                            Prefix.privateMessage(Prefix.ESSENTIALS, p, "The worlds time has been set to day.");
                        } else if (args[1].equalsIgnoreCase("night")) {
                            // Night is written as the fixed tick value 13000, while day reuses 0
                            // as the day command does.
                            p.getWorld().setTime(13000);
                            Prefix.privateMessage(Prefix.ESSENTIALS, p, "The worlds time has been set to night.");
                        } else {
                            try {
                                // Any other second argument is parsed as an int, so set 6000 gives
                                // 6000 ticks; words, decimals or numbers beyond int range throw,
                                // land in the catch and leave the time unchanged.
                                long time = Integer.parseInt(args[1]);
                                p.getWorld().setTime(time);
                                Prefix.privateMessage(Prefix.ESSENTIALS, p, "The worlds time has been set to " + time + " ticks.");
                            } catch (Exception e) {
                                Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
                            }
                        }
                    } else if (args[0].equalsIgnoreCase("add")) {
                        try {
                            long time = Integer.parseInt(args[1]);
                            // Add is relative to the current time: at 1000 ticks, add 500 sets and
                            // reports 1500, and a negative number such as -500 parses too and
                            // moves the time back.
                            long newTime = p.getWorld().getTime() + time;
                            p.getWorld().setTime(newTime);
                            Prefix.privateMessage(Prefix.ESSENTIALS, p, "The worlds time has been set to " + newTime + " ticks.");
                        } catch (Exception e) {
                            Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
                        }
                    } else {
                        // An unknown first word shows usage but still returns true, unlike the
                        // earlier checks.
                        Prefix.usage(p, "/time set:add <amount:day:night>");
                    }
                }
            }
        }
        return true;
    }
}
