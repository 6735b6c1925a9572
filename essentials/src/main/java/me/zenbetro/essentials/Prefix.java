/*
 * Chat prefixes built from colour codes, with static helpers that put one in front of a message
 * and either send it to a single recipient or broadcast it to the whole server.
 */
package me.zenbetro.essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public enum Prefix {

	NULL(""),
	ESSENTIALS("" +ChatColor.DARK_AQUA +ChatColor.BOLD+ "Essentials | "),
	USAGE("" +ChatColor.YELLOW +ChatColor.BOLD+ "Usage | "),
	COINS("" +ChatColor.GOLD + ChatColor.BOLD+ "Coins | "),
	ERROR("" + ChatColor.RED + ChatColor.BOLD + "Error | ");


	private String prefix;
	Prefix(String prefix){
		this.prefix = prefix;
	}

	public String getPrefix(){
		// The trailing WHITE resets the colour so the message after the prefix shows white; for
		// NULL the result is just that colour code.
		return "" +this.prefix +ChatColor.WHITE;
	}

	public static void getPrefix( Prefix type){
		type.getPrefix();
	}

	public static void privateMessage(Prefix type, CommandSender sender, String msg){
		sender.sendMessage("" +type.getPrefix() +msg);
	}
	/**
	 * This overload is chosen when the argument's static type is Player.
	 */
	public static void privateMessage(Prefix type, Player p, String msg){
		p.sendMessage("" + type.getPrefix() +msg);
	}
	public static void usage( Player p, String msg){

		privateMessage(USAGE, p, msg);
	}
	public static void usage( CommandSender sender, String msg){

		privateMessage(USAGE, sender, msg);
	}
	public static void globalMessage(Prefix type, String msg){
		Bukkit.broadcastMessage("" +type.getPrefix() +msg);
	}
}
