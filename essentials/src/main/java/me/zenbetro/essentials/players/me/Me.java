/*
 * Broadcasts an emote line of the form "* <display name> <action>" to everyone, in the colour set
 * as Me_Message_Colour in the config.
 */
package me.zenbetro.essentials.players.me;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Me implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("me")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("essentials.me")) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length < 1) {
				Prefix.usage(p, "/me <action>");
				return false;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				sb.append(args[i]).append(" ");
			}
			// Each argument is followed by a space, so trimming drops only the last one: "/me
			// waves" gives "waves".
			String action = sb.toString().trim();
			String colour = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Me_Message_Colour"));
			// The colour is repeated after the display name because nicknames end with a reset,
			// which would otherwise leave the action uncoloured.
			Prefix.globalMessage(Prefix.NULL, colour + "* " + p.getDisplayName() + colour + " " + action);
		}
		return true;
	}

}
