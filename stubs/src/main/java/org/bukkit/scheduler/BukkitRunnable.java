/* Stand-in for the Bukkit server API, not the real one: a task that can schedule and cancel itself. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private int taskId;

	public int runTaskTimer(Plugin plugin, long delay, long period) {
		taskId = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
		return taskId;
	}

	/**
	 * Before scheduling this cancels nothing; Bukkit throws IllegalStateException.
	 */
	public void cancel() {
		Bukkit.getScheduler().cancelTask(taskId);
	}
}
