// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public int getInt(String path, int def) {
        // Flat keys only; no dotted paths.
        return values != null && values.get(path) instanceof Number number ? number.intValue() : def;
    }
}
