/*
 * Formats every chat message from the configured name pattern, blocks messages from players with
 * an active mute while clearing expired mutes, and takes the sender out of the shared AFK map with
 * a broadcast.
 */
package me.zenbetro.essentials.listeners;

import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;
import me.zenbetro.essentials.players.afk.AFK;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// Chat Format
		e.setFormat(ChatColor.translateAlternateColorCodes('&',
				Main.getInstance().getConfig().getString("Essentials.Player_Name_Format")).replace("player",
						"%1$s") + "%2$s");
		
		// Mute
		if (Main.getInstance().other.getOther().contains("Essentials.Mute." + e.getPlayer().getName())) {
			long endTime = Main.getInstance().other.getOther().getLong("Essentials.Mute." + e.getPlayer().getName() + ".End");
			// End is in epoch seconds and -1 marks a permanent mute; e.g. End 1000 at 999.5 s
			// gives 999, so the message is still blocked.
			if((System.currentTimeMillis() / 1000) >= endTime && endTime != -1) {
				Main.getInstance().other.getOther().set("Essentials.Mute." + e.getPlayer().getName(), null);
				Main.getInstance().other.saveOther();
				Main.getInstance().other.reloadOther();
			} else {
				e.getPlayer().sendMessage(ChatColor.GOLD + "You were muted for: " + ChatColor.RED +
						Main.getInstance().other.getOther().getString("Essentials.Mute." + e.getPlayer().getName() + ".Reason"));
				e.setCancelled(true);
			}
		}
		
		// Remove from AFK
		if(AFK.afk.containsKey(e.getPlayer().getName())) {
			AFK.afk.remove(e.getPlayer().getName());
			Prefix.globalMessage(Prefix.NULL, e.getPlayer().getDisplayName() + " is no longer AFK");
		}
	}

}
