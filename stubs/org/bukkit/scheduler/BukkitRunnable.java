// Bukkit stand-in: a task that the server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Server;

public abstract class BukkitRunnable implements Runnable {

	public long next, period;

	public void runTaskTimer(org.bukkit.plugin.java.JavaPlugin plugin, long delay, long period) {
		next = Server.ticks + delay;
		this.period = period;
		Server.tasks.add(this);
	}

	public void cancel() {
		Server.tasks.remove(this);
	}
}
