/*
 * Refuses logins during maintenance unless the player has the bypass permission, then checks the
 * stored ban entry: an expired ban is deleted and saved, and any other ban refuses the login with
 * its reason.
 */
package me.zenbetro.essentials.listeners;

import me.zenbetro.essentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {

	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		// Maintenance Active
		if(Main.getInstance().getConfig().getBoolean("Essentials.Maintenance_Active") == true
				&& e.getPlayer().hasPermission("essentials.maintenance.bypass") == false) {
			String msg = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Maintenance_Message"));
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, msg);
		}
		
		// Runs even after a maintenance refusal, so a second disallow here replaces that result
		// and message.
		if(Main.getInstance().other.getOther().get("Essentials.Ban." + e.getPlayer().getName()) != null) {
			long endTime = Main.getInstance().other.getOther().getLong("Essentials.Ban." + e.getPlayer().getName() + ".End");
			// End is in epoch seconds; -1 never expires, so such a ban always reaches the else
			// branch.
			if((System.currentTimeMillis() / 1000) >= endTime && endTime != -1) {
				Main.getInstance().other.getOther().set("Essentials.Ban." + e.getPlayer().getName(), null);
				Main.getInstance().other.saveOther();
				Main.getInstance().other.reloadOther();
			} else {
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, ChatColor.GOLD + "You were banned for: " + ChatColor.RED +
						Main.getInstance().other.getOther().getString("Essentials.Ban." + e.getPlayer().getName() + ".Reason"));
			}
		}
	}
	
}
