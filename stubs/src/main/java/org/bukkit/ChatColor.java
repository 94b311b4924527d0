// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    GREEN, YELLOW;

    @Override
    public String toString() { return this == GREEN ? "\u00a7a" : "\u00a7e"; }
}
