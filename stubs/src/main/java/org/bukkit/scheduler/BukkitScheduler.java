/*
 * Stand-in for the Bukkit server API, not the real one: repeating tasks run on ticks, which pass only
 * when tick() is called. Task ids start at 1; a task with delay d first runs d ticks later (0: the next tick).
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int lastId;
	private long current;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, current + Math.max(1, delay), period));
		return lastId;
	}

	public int runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, period);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	/** One tick passes: every task due runs, in the order they were scheduled. */
	public void tick() {
		current++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (tasks.containsKey(entry.getKey()) && task.next <= current) {
				task.next += task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
