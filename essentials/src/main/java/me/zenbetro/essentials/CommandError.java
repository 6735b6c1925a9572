/*
 * Sends the two fixed replies commands share: console not allowed, and missing permission, each
 * through Prefix.
 */
package me.zenbetro.essentials;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandError {

public static void noConsole(CommandSender sender) {
	Prefix.privateMessage(Prefix.ERROR, sender, "The console cannot run this command.");
    }
public static void noPermission(Player p) {
	Prefix.privateMessage(Prefix.ESSENTIALS, p, "You do not have permission to do this.");
    }
}
