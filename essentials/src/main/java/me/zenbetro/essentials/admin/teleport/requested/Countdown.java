/*
 * Expires pending /tpa and /tpahere requests with one repeating sync task per requester, kept by
 * player name so later calls can cancel it. Each run counts down from the configured timeout, then
 * messages the requester, clears their entries in both request maps and stops itself.
 */
package me.zenbetro.essentials.admin.teleport.requested;

import java.util.HashMap;

import me.zenbetro.essentials.Main;
import me.zenbetro.essentials.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Countdown {
	public static HashMap<String, Integer> taskToCancel = new HashMap<String, Integer>();

	public static void startCountdown(final Player p) {
		// Cancels this player's earlier countdown so only one runs per requester; 0 is passed when
		// none is recorded.
		Main.getInstance().getServer().getScheduler().cancelTask(taskToCancel.getOrDefault(p.getName(), 0));
		taskToCancel.put(p.getName(), Bukkit.getServer().getScheduler()
				.scheduleSyncRepeatingTask(Main.getInstance(), new BukkitRunnable() {
					private int counter = Main.getInstance().getConfig().getInt("Essentials.Teleport.Tpa_Timeout");

					public void run() {
						// With a timeout of 30 the counter reaches 0 on run 30 and the timeout
						// fires on run 31.
						if (counter >= Main.getInstance().getConfig().getInt("Essentials.Teleport.Tpa_Timeout")) {
							counter--;
						} else if ((counter < Main.getInstance().getConfig().getInt("Essentials.Teleport.Tpa_Timeout"))
								&& (counter > 0)) {
							counter--;
						} else if (counter == 0) {
							/* Output */
							Prefix.privateMessage(Prefix.ESSENTIALS, p, "Your teleport request timed out.");
							/* Remove entry from HashMap */
							Tpa.commandSender.remove(Tpa.tpa.get(p.getName()), p.getName());
							Tpa.tpa.remove(p.getName());
							Tpahere.commandSender.remove(Tpahere.tpahere.get(p.getName()), p.getName());
							Tpahere.tpahere.remove(p.getName());
							/* Stop timer */
							Main.getInstance().getServer().getScheduler().cancelTask(taskToCancel.remove(p.getName()));
						}
					}
				}, 20, 20));
	}
}
