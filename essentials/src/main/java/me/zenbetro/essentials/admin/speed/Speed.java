/*
 * Sets a player's movement speed from a whole number 1 to 10. While the player is flying it sets
 * flight speed, otherwise walking speed. It needs the speed permission and exactly one argument.
 */
package me.zenbetro.essentials.admin.speed;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Speed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("speed")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.speed")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 1) {
				Prefix.usage(p, "/speed <1-10>");
				return false;
			}
			try {
				// A non-numeric argument throws NumberFormatException, which the catch below turns
				// into an error message.
				int speed = Integer.parseInt(args[0]);
				if (speed < 1 || speed > 10) {
					Prefix.privateMessage(Prefix.ERROR, p, "The speed must be between 1 and 10.");
				} else if (p.isFlying()) {
					// Float division maps the input to the API's speed scale: 3 becomes 0.3F and
					// 10 becomes 1.0F.
					p.setFlySpeed(speed / 10F);
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Fly speed set to " + speed + ".");
				} else {
					p.setWalkSpeed(speed / 10F);
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Walk speed set to " + speed + ".");
				}
			} catch (Exception e) {
				Prefix.privateMessage(Prefix.ERROR, p, "You must use numbers instead of words or letters.");
			}
		}
		return true;
	}

}
