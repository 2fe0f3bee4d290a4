/*
 * A scheduler task whose run method does nothing.
 */
package com.garsaro.totem;

import org.bukkit.scheduler.BukkitRunnable;

public class ScRunnable extends BukkitRunnable {

	@Override
	public void run() {
	}
}
