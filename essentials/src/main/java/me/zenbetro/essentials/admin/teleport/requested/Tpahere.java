/*
 * Handles /tpahere, which asks another online player to teleport to the sender. It mirrors Tpa's
 * checks and messages but records requests in its own pair of maps, requester to target and target
 * to requester, which Tpaccept and Tpdeny read by the target's name. The countdown is shared with
 * /tpa and keyed by the requester, so a /tpahere cancels any /tpa countdown from the same player;
 * when the one remaining timer fires it clears both kinds.
 */
package me.zenbetro.essentials.admin.teleport.requested;

import java.util.HashMap;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpahere implements CommandExecutor {

	public static HashMap<String, String> tpahere = new HashMap<String, String>();

	/**
	 * Target name to requester name; a newer request to the same target overwrites the older one.
	 */
	public static HashMap<String, String> commandSender = new HashMap<String, String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("tpahere")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;

			if (!p.hasPermission("essentials.tpahere")) {
				CommandError.noPermission(p);
				return false;
			}

			if (args.length != 1) {
				Prefix.usage(p, "/tpahere <player>");
				return false;
			}

			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				Prefix.privateMessage(Prefix.ERROR, p, args[0] + " is not online.");
			} else if (Main.getInstance().other.getOther().getBoolean("Essentials.Tptoggle." + target.getName())) {
				Prefix.privateMessage(Prefix.ERROR, p, target.getName() + " has teleporting disabled.");
			} else if (p == target) {
				Prefix.privateMessage(Prefix.ERROR, p, "You cannot teleport to yourself.");
			} else {
				/* Sender */
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You sent a tphere request to " + target.getName() + " it times out in " + ChatColor.GOLD + Main.getInstance().getConfig().getInt("Essentials.Teleport.Tpa_Timeout") + " seconds.");
				/* Target */
				Prefix.privateMessage(Prefix.ESSENTIALS, target, p.getName() + " sent you a tphere request it times out in " + ChatColor.GOLD + Main.getInstance().getConfig().getInt("Essentials.Teleport.Tpa_Timeout") + " seconds.");

				/* Keep Track */
				tpahere.put(p.getName(), target.getName());
				commandSender.put(target.getName(), p.getName());
				/* Start Timer */
				Countdown.startCountdown(p);
			}
		}
		// Also returned for an unmatched label and for the not-online, disabled and self cases, so
		// Bukkit shows no usage text for them.
		return true;
	}

}
