/*
 * Handles /tpdeny for the player who received a request, finding the requester by their own name
 * in the target-to-requester maps of Tpa and then Tpahere. It tells both players, cancels the
 * requester's countdown so no timeout message follows, and removes both map entries for the pair,
 * without any teleport. Only one pending request is denied per call, the /tpa one first.
 */
package me.zenbetro.essentials.admin.teleport.requested;

import me.zenbetro.essentials.CommandError;
import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tpdeny implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("tpdeny")) {
			if (!(sender instanceof Player)) {
				CommandError.noConsole(sender);
				return false;
			}
			Player p = (Player) sender;

			if (!p.hasPermission("essentials.tpa.response")) {
				CommandError.noPermission(p);
				return false;
			}

			// Same as accepting: any argument at all shows the usage text.
			if (args.length != 0) {
				Prefix.usage(p, "/tpdeny");
				return false;
			}

			// An offline requester skips this branch, so the check goes on to /tpahere requests
			// and then the no-request message.
			if (Tpa.commandSender.containsKey(p.getName()) && Bukkit.getServer().getPlayer(Tpa.commandSender.get(p.getName())) != null) {
				Player commandSender = Bukkit.getServer().getPlayer(Tpa.commandSender.get(p.getName()));
				/* Sender */
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You denied " + commandSender.getName() + "'s teleport request.");
				/* Target */
				Prefix.privateMessage(Prefix.ESSENTIALS, commandSender, p.getName() + " denied your teleport request.");

				/* Stop Timer */
				Main.getInstance().getServer().getScheduler().cancelTask(Countdown.taskToCancel.getOrDefault(commandSender.getName(), 0));
				/* Remove from HashMap */
				Tpa.tpa.remove(commandSender.getName());
				// Entries are removed under both names, as the timeout does, so neither map still
				// links the pair.
				Tpa.commandSender.remove(p.getName());
			}

			else if (Tpahere.commandSender.containsKey(p.getName()) && Bukkit.getServer().getPlayer(Tpahere.commandSender.get(p.getName())) != null) {
				Player commandSender = Bukkit.getServer().getPlayer(Tpahere.commandSender.get(p.getName()));
				/* Sender */
				Prefix.privateMessage(Prefix.ESSENTIALS, p, "You denied " + commandSender.getName() + "'s tphere request.");
				/* Target */
				Prefix.privateMessage(Prefix.ESSENTIALS, commandSender, p.getName() + " denied your tphere request.");

				/* Stop Timer */
				Main.getInstance().getServer().getScheduler().cancelTask(Countdown.taskToCancel.getOrDefault(commandSender.getName(), 0));
				/* Remove from HashMap */
				Tpahere.tpahere.remove(commandSender.getName());
				Tpahere.commandSender.remove(p.getName());
			}

			else {
				// Also sent when the only request's requester has gone offline.
				Prefix.privateMessage(Prefix.ERROR, p, "There are no current teleportation requests.");
			}
		}
		return true;
	}

}
