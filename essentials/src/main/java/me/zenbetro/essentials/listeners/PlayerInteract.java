/*
 * Cancels every inventory click while the open inventory is titled "InvSee" in dark aqua, so its
 * items cannot be moved by clicking.
 */
package me.zenbetro.essentials.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PlayerInteract implements Listener {
	
	
	@EventHandler
	public void onPlayerInteract(InventoryClickEvent e) {
		if(e.getInventory().getName().equalsIgnoreCase(ChatColor.DARK_AQUA + "InvSee")) {
			e.setCancelled(true);
		}
	}
	
}
