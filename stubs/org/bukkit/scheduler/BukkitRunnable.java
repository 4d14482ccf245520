// Stand-in for the Bukkit API so that the plug-in runs here: a task that the server's ticks run.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private long nextTick;
	private long period;
	private boolean cancelled;
	private boolean once;

	public void runTask(Plugin plugin) {
		once = true;
		runTaskTimer(plugin, 0, 1);
	}

	/**
	 * Unlike Bukkit, rescheduling is not refused here.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.nextTick = plugin.getServer().getCurrentTick() + Math.max(1, delay);
		this.period = Math.max(1, period);
		plugin.getServer().schedule(this);
	}

	public void cancel() {
		cancelled = true;
	}

	/** Runs the task when it is due at this tick; false once it is cancelled. */
	public boolean tick(long currentTick) {
		if (!cancelled && currentTick >= nextTick) {
			nextTick = currentTick + period;
			try {
				cancelled = once;
				run();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return !cancelled;
	}
}
