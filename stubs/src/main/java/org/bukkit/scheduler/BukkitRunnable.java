// Bukkit API stand-in.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Returns void here; Bukkit returns a BukkitTask.
	 */
	public void runTaskTimer(org.bukkit.plugin.java.JavaPlugin plugin, long delay, long period) {
		long[] wait = {delay};
		org.bukkit.Bukkit.tasks.add(() -> {
			if(--wait[0] == 0) {
				wait[0] = period;
				run();
			}
		});
	}
}
