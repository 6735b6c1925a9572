/*
 * Cancels any damage event whose victim is a player whose name is a key in God's static map, so a
 * player toggled on by the god command takes no damage.
 */
package me.zenbetro.essentials.admin.godmode;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener {
	
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		Entity entity = e.getEntity();
		if (entity instanceof Player) {
			if (God.god.containsKey(((Player) entity).getName())) {
				e.setCancelled(true);
			}
		}
	} 

}
