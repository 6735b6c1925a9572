/*
 * Restores a player fully: health goes to the player's maximum, food to 20 and fire ticks to 0.
 * With no argument this applies to the sender. With a name, it applies to that online player, but
 * only if the sender also holds the others permission. Console senders, missing permissions and
 * more than one argument end early with false.
 */
package me.zenbetro.essentials.admin.heal;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("heal")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.heal")) {
				CommandError.noPermission(p);
				return false;
			}
			// Two or more arguments are rejected before any lookup, so /heal a b heals nobody.
			if (args.length > 1) {
				Prefix.usage(p, "/heal <player>");
				return false;
			}
			if (args.length == 0) {
				// getMaxHealth is read per player rather than using a fixed number, so a player
				// whose maximum differs is still filled to their own limit.
				p.setHealth(p.getMaxHealth());
				p.setFoodLevel(20);
				p.setFireTicks(0);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been healed.");
				return true;
			}
			if (p.hasPermission("essentials.heal.others")) {
				// A null result means no online player matched the name. That case only produces
				// an error message and still returns true.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
				} else {
					target.setHealth(target.getMaxHealth());
					target.setFoodLevel(20);
					target.setFireTicks(0);
					// When the name resolves to the sender, only the self message is sent.
					if (target == p) {
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You have been healed.");
					} else {
						Prefix.privateMessage(Prefix.ESSENTIALS, target, "You have been healed by " + p.getName() + ".");
						Prefix.privateMessage(Prefix.ESSENTIALS, p, "You healed " + target.getName() + ".");
					}
				}
			} else {
				CommandError.noPermission(p);
				return false;
			}
		}
		return true;
	}

}
