// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    public enum DamageCause { FALL, LAVA }

    private final Object entity;
    private final DamageCause cause;
    public boolean cancelled;

    public EntityDamageEvent(Object entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    /**
     * Returns Object here; Bukkit returns an Entity.
     */
    public Object getEntity() { return entity; }

    public DamageCause getCause() { return cause; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
