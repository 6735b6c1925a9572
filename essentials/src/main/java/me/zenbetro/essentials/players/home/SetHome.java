/*
 * Saves the sender's current block position and world as a home, under "home" without arguments or
 * under a given name for holders of the infinite permission. The name is added to the stored home
 * list only if absent, so setting an existing name overwrites its coordinates without a duplicate
 * entry; each path saves and then reloads the data file.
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

public class SetHome implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("sethome")) {
			if(!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			
			if(!p.hasPermission("essentials.home.set")) {
				CommandError.noPermission(p);
				return false;
			}
			
			if(args.length > 1) {
				Prefix.usage(p, "/sethome <name>");
				return false;
			}
			
			// Read once and shared by both branches, which write it back with set after adding a
			// name.
			List<String> list = Main.getInstance().other.getOther().getStringList("Essentials.HomeList." + p.getName());
			
			// The default home needs only essentials.home.set, not the infinite permission.
			if(args.length == 0) {
				if(!list.contains("home")) {
					list.add("home");
					Main.getInstance().other.getOther().set("Essentials.HomeList." + p.getName(), list);
				}
				String home = "home";
				// X and Z use floor while Y is only cast; floor matters for negatives, e.g. X -3.7
				// becomes -4, whereas a plain cast would give -3.
				int x = (int) Math.floor(p.getLocation().getX());
				int y = (int) p.getLocation().getY();
				int z = (int) Math.floor(p.getLocation().getZ());
				Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + ".home.Name", home);
				Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + ".home.X", x);
				Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + ".home.Y", y);
				Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + ".home.Z", z);
				Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + ".home.World", p.getWorld().getName());
				Main.getInstance().other.saveOther();
				Main.getInstance().other.reloadOther();
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "Home set.");
				return true;
			}
			
			if(args.length == 1) {
				// Any named home, even one called "home", requires this permission.
				if(p.hasPermission("essentials.home.set.infinite")) {
					if(!list.contains(args[0])) {
						list.add(args[0]);
						Main.getInstance().other.getOther().set("Essentials.HomeList." + p.getName(), list);
					}
					int x = (int) Math.floor(p.getLocation().getX());
					int y = (int) p.getLocation().getY();
					int z = (int) Math.floor(p.getLocation().getZ());
					String home = args[0];
					Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + "." + args[0] + ".Name", home);
					Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + "." + args[0] + ".X", x);
					Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + "." + args[0] + ".Y", y);
					Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + "." + args[0] + ".Z", z);
					Main.getInstance().other.getOther().set("Essentials.Home." + p.getName() + "." + args[0] + ".World", p.getWorld().getName());
					Main.getInstance().other.saveOther();
					Main.getInstance().other.reloadOther();
					Prefix.privateMessage(Prefix.ESSENTIALS, p, "Home set as " + args[0] + ".");
				} else {
					// Nothing is saved and true is returned when the permission is missing.
					CommandError.noPermission(p);
				}
			}
			
		}
		return true;
	}

}
