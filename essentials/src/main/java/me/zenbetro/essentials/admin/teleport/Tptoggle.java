/*
 * Handles /tptoggle, which flips the sender's Essentials.Tptoggle.<name> flag in the other store.
 * A true flag makes /tp and /tphere refuse that player as a target, while /tpo and /tpohere ignore
 * it. Each flip is saved and then reloaded.
 */
package me.zenbetro.essentials.admin.teleport;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tptoggle implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(commandLabel.equalsIgnoreCase("tptoggle")){
			if(!(sender instanceof Player)){
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player)sender;
			if(!p.hasPermission("essentials.tptoggle")){
				CommandError.noPermission(p);
				return false;
			}
			// The command takes no arguments; any argument shows the usage line and returns false.
			if(args.length != 0){
				Prefix.usage(p, "/tptoggle");
				return false;
			}
			// An absent key reads as false, so the first use sets the flag to true.
			if(!Main.getInstance().other.getOther().getBoolean("Essentials.Tptoggle." + p.getName())){
				Main.getInstance().other.getOther().set("Essentials.Tptoggle." + p.getName(), true);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Tptoggle has been enabled.");
				// saveOther runs before reloadOther in both branches, so the change is written out
				// before any reload.
				Main.getInstance().other.saveOther();
				Main.getInstance().other.reloadOther();
			}else{
				Main.getInstance().other.getOther().set("Essentials.Tptoggle." + p.getName(), false);
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Tptoggle has been disabled.");
				Main.getInstance().other.saveOther();
				Main.getInstance().other.reloadOther();
			}
		}
		return true;
	}

}
