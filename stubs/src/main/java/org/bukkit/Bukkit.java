// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Looks up only this map.
 */
public final class Bukkit {
    public static final Map<UUID, Player> players = new HashMap<>();

    public static Player getPlayer(UUID uuid) { return players.get(uuid); }
}
