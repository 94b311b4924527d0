// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(double x, double y, double z, Vector direction) {
    public Location add(double dx, double dy, double dz) { return new Location(x + dx, y + dy, z + dz, direction); }

    /**
     * Returns itself, unlike Bukkit, which copies.
     */
    @Override
    public Location clone() { return this; }

    public Vector getDirection() { return new Vector(direction.x, direction.y, direction.z); }
}
