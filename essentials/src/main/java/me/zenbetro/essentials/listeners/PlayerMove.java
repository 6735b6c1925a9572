/*
 * Whenever a player triggers an interact event, takes them out of the shared AFK map and announces
 * it; players not marked AFK get no message.
 */
package me.zenbetro.essentials.listeners;

import me.zenbetro.essentials.Prefix;
import me.zenbetro.essentials.players.afk.AFK;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerMove implements Listener{

	
	@EventHandler
	public void onPlayerMove(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Remove from AFK
		if(AFK.afk.containsKey(p.getName())) {
			AFK.afk.remove(p.getName());
			Prefix.globalMessage(Prefix.NULL, p.getDisplayName() + " is no longer AFK");
		}
	}
	
}
