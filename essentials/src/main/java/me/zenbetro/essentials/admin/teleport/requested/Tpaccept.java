/*
 * Handles /tpaccept for the player who received a request, looking it up by their own name in the
 * target-to-requester maps of Tpa and then Tpahere. For a /tpa the requester moves to the
 * accepter; for a /tpahere the accepter moves to the requester; either way the mover's old
 * location is stored for Back before teleporting. The requester's countdown is then cancelled and
 * both map entries for the pair removed.
 */
package me.zenbetro.essentials.admin.teleport.requested;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;
import me.zenbetro.essentials.admin.teleport.Back;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpaccept implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("tpaccept")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;

			if (!p.hasPermission("essentials.tpa.response")) {
				CommandError.noPermission(p);
				return false;
			}

			if (args.length > 0) {
				Prefix.usage(p, "/tpaccept");
				return false;
			}

			// The /tpa branch is tried first, so a player holding both kinds of request accepts
			// the /tpa and the /tpahere stays pending; an offline requester makes the branch fall
			// through.
			if (Tpa.commandSender.containsKey(p.getName()) && Bukkit.getServer().getPlayer(Tpa.commandSender.get(p.getName())) != null) {
				Player commandSender = Bukkit.getServer().getPlayer(Tpa.commandSender.get(p.getName()));

				/* Save Previous Location */
				Back.previousLocation.put(commandSender.getName(), commandSender.getLocation());
				/* Teleport */
				commandSender.teleport(p.getLocation());
				/* Sender */
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You accepted " + commandSender.getName() + "'s teleport request.");
				/* Target */
				Prefix.privateMessage(Prefix.ESSENTIALS, commandSender, p.getName() + " accepted your teleport request.");

				/* Stop Timer */
				Main.getInstance().getServer().getScheduler().cancelTask(Countdown.taskToCancel.getOrDefault(commandSender.getName(), 0));
				/* Remove from HashMap */
				Tpa.tpa.remove(commandSender.getName());
				Tpa.commandSender.remove(p.getName());
			}

			else if (Tpahere.commandSender.containsKey(p.getName()) && Bukkit.getServer().getPlayer(Tpahere.commandSender.get(p.getName())) != null) {
				// Here p is the one who moves, so p's location is what gets saved for Back.
				Player commandSender = Bukkit.getServer().getPlayer(Tpahere.commandSender.get(p.getName()));
				/* Save Previous Location */
				Back.previousLocation.put(p.getName(), p.getLocation());

				/* Teleport */
				p.teleport(commandSender.getLocation());
				/* Sender */
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You accepted " + commandSender.getName() + "'s tphere request.");
				/* Target */
				Prefix.privateMessage(Prefix.ESSENTIALS, commandSender, p.getName() + " accepted your tphere request.");

				/* Stop Timer */
				Main.getInstance().getServer().getScheduler().cancelTask(Countdown.taskToCancel.getOrDefault(commandSender.getName(), 0));
				/* Remove from HashMap */
				Tpahere.tpahere.remove(commandSender.getName());
				Tpahere.commandSender.remove(p.getName());
			}

			else {
				// Reached also when a request exists but its requester is no longer online; those
				// entries are left in place.
				Prefix.privateMessage(Prefix.ERROR, p, "There are no current teleportation requests.");
			}
		}
		return true;
	}

}
