// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    public PlayerInventory inventory;
    public World world;
    public Location location;
    public Vector velocity;
    public int cooldownTicks;

    public UUID getUniqueId() { return uuid; }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Always true here, unlike Bukkit.
     */
    public boolean isOnline() { return true; }
    public World getWorld() { return world; }
    public Location getLocation() { return location; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    /**
     * Ignores the material; one counter serves all items.
     */
    public void setCooldown(Material material, int ticks) { cooldownTicks = ticks; }

    // No client hears it.
    public void playSound(Location location, Sound sound, float volume, float pitch) {}
}
