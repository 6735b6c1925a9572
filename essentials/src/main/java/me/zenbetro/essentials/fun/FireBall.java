/*
 * Launches a fireball from the player in the direction they face. It needs the fireball permission
 * and no arguments.
 */
package me.zenbetro.essentials.fun;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;

public class FireBall implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("fireball")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.fireball")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/fireball");
				return false;
			}
			// No confirmation is sent; the projectile is the only feedback, and the player is
			// recorded as its shooter.
			p.launchProjectile(Fireball.class);
		}
		return true;
	}

}
