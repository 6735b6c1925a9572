/*
 * Deletes one of the sender's named homes: the name is removed from the stored home list and its
 * coordinate section is cleared, then the data file is saved and reloaded.
 */
package me.zenbetro.essentials.players.home;

import java.util.List;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHome implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("delhome")) {
			if(!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			if(!p.hasPermission("essentials.home.delete")) {
				CommandError.noPermission(p);
				return false;
			}
			
			if(args.length != 1) {
				Prefix.usage(p, "/delhome <name>");
				return false;
			}
			
			// Only names in the list are deleted; e.g. list [home, base] with /delhome base leaves
			// [home] and clears Essentials.Home.<player>.base.
			if(Main.getInstance().other.getOther().getStringList("Essentials.HomeList." + p.getName()).contains(args[0])) {
				List<String> list = Main.getInstance().other.getOther().getStringList("Essentials.HomeList." + p.getName());
				list.remove(args[0]);
				Main.getInstance().other.getOther().set("Essentials.HomeList." + p.getName(), list);
				// Setting the section to null removes X, Y, Z, World and Name together.
				Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + "." + args[0], null);
				// Saving before reloading keeps the reload from discarding these edits.
				Main.getInstance().other.saveOther();
				Main.getInstance().other.reloadOther();
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Removed home " + args[0] + ".");
			} else {
				Prefix.privateMessage(Prefix.ERROR, p, "That home does not exist.");
			}
			
		}
		return true;
	}

}
