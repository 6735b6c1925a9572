/*
 * On quit, sets the leave message from config with the player's name, shows every vanished player
 * to the leaving player, and clears reply pairings that involve them.
 */
package me.zenbetro.essentials.listeners;

import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.admin.messaging.Message;
import me.zenbetro.essentials.admin.vanish.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// Quit Message
		String leave = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Leave_Message"));
		leave = leave.replace("player", e.getPlayer().getName());
		e.setQuitMessage(leave);
		
		// Show vanished players again
		for (String name : Vanish.vanishedPlayers){
			Player vp = Bukkit.getServer().getPlayer(name);
			e.getPlayer().showPlayer(vp);
		}
		if(Message.reply.containsKey(e.getPlayer().getName())) {
			// Removes the entry keyed by the value stored for the quitter, before the quitter's
			// own entry is dropped.
			Message.reply.remove(Message.reply.get(e.getPlayer().getName()));
			Message.reply.remove(e.getPlayer().getName());
		}
	}
	
}
