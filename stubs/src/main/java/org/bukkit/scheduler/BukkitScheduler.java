// Stand-in for the Bukkit API: repeating tasks that run on the server's ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tasks run only when tick() is called, and the plugin argument is ignored, unlike Bukkit.
 */
public class BukkitScheduler {

	private final Map<Integer, long[]> timing = new LinkedHashMap<>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private int lastId;
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		lastId++;
		timing.put(lastId, new long[] { tick + delay, period });
		tasks.put(lastId, task);
		return lastId;
	}

	public void cancelTask(int taskId) {
		timing.remove(taskId);
		tasks.remove(taskId);
	}

	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			long[] due = timing.get(id);
			if (due != null && due[0] <= tick) {
				due[0] += due[1];
				tasks.get(id).run();
			}
		}
	}
}
