/*
 * Removes entities from the world of the player running clearlag and reports how many were
 * removed. Three config flags under Essentials.Clear_Lag.Entities choose the groups to remove: a
 * hostile mob list, a passive mob list, and dropped items together with eggs. Each entity is
 * tested against each enabled group in turn. The groups share no types, so an entity is removed
 * and counted at most once.
 */
package me.zenbetro.essentials.admin.clearentities;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ClearEntities implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("clearlag")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;
			if (!(p.hasPermission("essentials.clearlag"))) {
				CommandError.noPermission(p);
				return false;
			}
			if (args.length != 0) {
				Prefix.usage(p, "/clearlag");
				return false;
			} else {
				// Holds the count of removed entities. Example: with Hostile and Dropped_Items on
				// and Passive off, a world with 3 zombies, 2 cows and 4 dropped items ends with x
				// = 7, and the 2 cows stay.
				int x = 0;
				for (Entity e : p.getWorld().getEntities()) {
					// The flags are read again for every entity. A missing key reads as false
					// unless the config supplies a default, and false turns that group off.
					if (Main.getInstance().getConfig().getBoolean("Essentials.Clear_Lag.Entities.Hostile") == true) {
						if (e.getType() == EntityType.SKELETON ||
								e.getType() == EntityType.SPIDER ||
								e.getType() == EntityType.CREEPER ||
								e.getType() == EntityType.BLAZE ||
								e.getType() == EntityType.CAVE_SPIDER ||
								e.getType() == EntityType.WITCH ||
								e.getType() == EntityType.WITHER ||
								e.getType() == EntityType.ENDERMAN ||
								e.getType() == EntityType.ZOMBIE ||
								e.getType() == EntityType.GHAST ||
								e.getType() == EntityType.GIANT ||
								e.getType() == EntityType.SLIME ||
								e.getType() == EntityType.SILVERFISH ||
								e.getType() == EntityType.MAGMA_CUBE ||
								e.getType() == EntityType.PIG_ZOMBIE) {
							e.remove();
							x++;
						}
					}
					if (Main.getInstance().getConfig().getBoolean("Essentials.Clear_Lag.Entities.Passive") == true) {
						if (e.getType() == EntityType.BAT ||
								e.getType() == EntityType.CHICKEN ||
								e.getType() == EntityType.COW ||
								e.getType() == EntityType.SHEEP ||
								e.getType() == EntityType.HORSE ||
								e.getType() == EntityType.IRON_GOLEM ||
								e.getType() == EntityType.VILLAGER ||
								e.getType() == EntityType.MUSHROOM_COW ||
								e.getType() == EntityType.OCELOT ||
								e.getType() == EntityType.PIG ||
								e.getType() == EntityType.SNOWMAN ||
								e.getType() == EntityType.SQUID ||
								e.getType() == EntityType.WOLF) {
							e.remove();
							x++;
						}						
					}
					if (Main.getInstance().getConfig().getBoolean("Essentials.Clear_Lag.Entities.Dropped_Items")) {
						if (e.getType() == EntityType.DROPPED_ITEM || 
								e.getType() == EntityType.EGG) {
							e.remove();
							x++;
						}
					}
				}
				// Players appear in none of the lists, so they are never removed or counted.
				Prefix.privateMessage(Prefix.ESSENTIALS, p, x + " entities cleared.");	
				return true;
			}
		}
		return true;
	}
}
