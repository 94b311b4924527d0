// Bukkit API stand-in: tick() is one server tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private static final List<BukkitRunnable> tasks = new ArrayList<>();
    private long ticksLeft;
    private long period;

    /**
     * The plugin argument is ignored.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksLeft = Math.max(delay, 1);
        this.period = period;
        // A second call adds the task again; Bukkit throws.
        tasks.add(this);
    }

    public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

    public static void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (--task.ticksLeft == 0) {
                task.run();
                if (task.period > 0) task.ticksLeft = task.period;
                else tasks.remove(task);
            }
        }
    }
}
