/*
 * Reloads the plugin's config files through /reloadconfigs: first the build, nick, warps and other
 * files held by Main, then the main config. If any of these throws, the sender gets one error
 * message and the exception goes no further.
 */
package me.zenbetro.essentials.admin.reload;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadConfigs implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if (commandLabel.equalsIgnoreCase("reloadconfigs")) {
			if (!sender.hasPermission("essentials.reloadconfigs")) {
				CommandError.noPermission((Player) sender);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(sender, "/reloadconfigs");
				return false;
			}
			try {
				// The reloads run in order, so an exception part way through leaves the earlier
				// files reloaded and the later ones untouched.
				Main.getInstance().build.reloadBuild();
				Main.getInstance().nick.reloadNicks();
				Main.getInstance().warps.reloadWarps();
				Main.getInstance().other.reloadOther();
				Main.getInstance().reloadConfig();
				Prefix.privateMessage(Prefix.ESSENTIALS, sender, "All config files saved and reloaded.");
			} catch (Exception e) {
				Prefix.privateMessage(Prefix.ERROR, sender, "An error occured and the config files could not be saved.");
			}
		}
		return true;
	}

}
