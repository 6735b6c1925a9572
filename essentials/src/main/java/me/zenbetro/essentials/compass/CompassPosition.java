/*
 * Tells a player their block coordinates and world name when they right-click air or a block while
 * holding a compass.
 */
package me.zenbetro.essentials.compass;

import me.zenbetro.essentials.Prefix;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class CompassPosition implements Listener {

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getType() == Material.COMPASS) {
				Location loc = p.getLocation();
				// The int casts truncate toward zero, so x = -3.7 shows as -3. The event is not
				// cancelled, so the normal click still happens.
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "X: " + (int) loc.getX() + ", Y: " + (int) loc.getY() + ", Z: " + (int) loc.getZ() + " in the world - " + loc.getWorld().getName());
			}
		}
	}

}
