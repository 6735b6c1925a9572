/*
 * Runs on each join: shows the MOTD, sets the join message, then fills per-player build, nickname
 * and coin entries keyed by the player's name, so a renamed player is treated as new.
 */
package me.zenbetro.essentials.listeners;

import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.admin.motd.MOTD;
import me.zenbetro.essentials.admin.vanish.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin (PlayerJoinEvent e) {
		MOTD.displayMotd(e.getPlayer());
		String join = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Join_Message"));
		// Replaces every case-sensitive "player" substring, so "&eplayer joined" becomes "Steve
		// joined" in yellow for Steve.
		join = join.replace("player", e.getPlayer().getName());
		e.setJoinMessage(join);
		
		// Permission holders are rewritten to true and saved on every join, overriding any stored
		// value.
		if(e.getPlayer().hasPermission("essentials.canbuild")) {
			Main.getInstance().build.getBuild().set("Essentials.Build." + e.getPlayer().getName(), true);
			Main.getInstance().build.saveBuild();
			Main.getInstance().build.reloadBuild();
		}
		
		// Others get the configured default only when they have no entry yet, so a mode set later
		// persists.
		if(!Main.getInstance().build.getBuild().contains("Essentials.Build." + e.getPlayer().getName())) {
			if(!e.getPlayer().hasPermission("essentials.canbuild")) {
				Main.getInstance().build.getBuild().set("Essentials.Build." + e.getPlayer().getName(), Main.getInstance().getConfig().get("Essentials.Default_Build_Mode"));
				Main.getInstance().build.saveBuild();
				Main.getInstance().build.reloadBuild();
			}
		}
		
		if(Main.getInstance().nick.getNicks().contains("Essentials.Nickname." + e.getPlayer().getName())) {
			// Appending RESET keeps the nickname's colours from running into text after it.
			e.getPlayer().setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstance().nick.getNicks().getString("Essentials.Nickname." + e.getPlayer().getName())) + ChatColor.RESET);
		}
	    else {
	    	e.getPlayer().setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Essentials.Default_Name_Colour") + e.getPlayer().getName()) + ChatColor.RESET);
	    }
		
		// Hides each name in the vanished list from the newcomer.
		for(String name : Vanish.vanishedPlayers) {
			
			Player vp = Bukkit.getServer().getPlayer(name);
			e.getPlayer().hidePlayer(vp);
			
		}
		
		// New accounts start with the configured amount; existing balances are left untouched.
		if(!Main.getInstance().economy.getEconomy().contains("Essentials.Coins." + e.getPlayer().getName())) {
			Main.getInstance().economy.getEconomy().set("Essentials.Coins." + e.getPlayer().getName(), Main.getInstance().getConfig().getInt("Essentials.Economy.Starting_Amount"));
			Main.getInstance().economyManager.saveEconomy();
		}
	}
	
}
