/*
 * Gives a player holding a mace a right-click dash: a forward and upward launch, cloud particles
 * around them while dashing, and the cancelling of their next fall damage. The dash cooldown,
 * dashing set and no-fall set are keyed by player UUID and shared by the interact handler, a
 * repeating particle task and the damage handler. A dash adds the player to both sets, and a
 * delayed task clears them 40 ticks later. The cooldown length comes from config and can be
 * reloaded by command.
 */
package com.briviria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class BriviRia extends JavaPlugin implements Listener {

    /**
     * Wall-clock millis of each player's last dash; a player with no entry counts as 0, so their
     * first dash is normally ready.
     */
    private final Map<UUID, Long> maceCooldown = new HashMap<>();
    private final Set<UUID> dashing = new HashSet<>();
    private final Set<UUID> noFall = new HashSet<>();

    private int cooldownSeconds;

    @Override
    public void onEnable() {
        saveDefaultConfig(); // Creates config.yml if missing
        loadCooldownFromConfig();
        getServer().getPluginManager().registerEvents(this, this);
        startDashParticles();
    }

    private void loadCooldownFromConfig() {
        // Falls back to 30 seconds when the key is missing from config.
        cooldownSeconds = getConfig().getInt("Dash-Cooldown", 30);
    }

    private boolean isHoldingAnyMace(Player p) {
        ItemStack item = p.getInventory().getItemInMainHand();
        return item != null && item.getType() == Material.MACE;
    }

    private long getCooldown(Player p) {
        long last = maceCooldown.getOrDefault(p.getUniqueId(), 0L);
        long now = System.currentTimeMillis();
        // Integer division truncates to whole seconds: with a 30 s cooldown and 12.9 s elapsed,
        // diff is 12 and 18 is returned.
        long diff = (now - last) / 1000;
        return Math.max(cooldownSeconds - diff, 0);
    }

    private void startDashParticles() {
        new BukkitRunnable() {
            @Override
            public void run() {
                // Runs every 2 ticks from the first tick; each online dashing player gets 8 cloud
                // particles in a 2 by 1 by 2 box centred on them, starting 0.3 blocks above their
                // feet.
                for (UUID uuid : dashing) {
                    Player p = Bukkit.getPlayer(uuid);
                    if (p != null && p.isOnline()) {
                        Location loc = p.getLocation().clone().add(0, 0.3, 0);
                        for (int i = 0; i < 8; i++) {
                            Location particleLoc = loc.clone().add(-1 + Math.random() * 2, Math.random(), -1 + Math.random() * 2);
                            p.getWorld().spawnParticle(Particle.CLOUD, particleLoc, 1);
                        }
                    }
                }
            }
        }.runTaskTimer(this, 0L, 2L);
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (isHoldingAnyMace(p) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            long wait = getCooldown(p);
            // Any nonzero wait makes the click do nothing.
            if (wait == 0) {
                // Set cooldown
                maceCooldown.put(p.getUniqueId(), System.currentTimeMillis());
                // Apply vanilla cooldown for visual effects (dark cooldown overlay)
                p.setCooldown(Material.MACE, cooldownSeconds * 20); // 20 ticks = 1 sec

                dashing.add(p.getUniqueId());
                noFall.add(p.getUniqueId());
                // Avoid applying fall damage after dash
                // Using direction + strong upward impulse for arc effect
                Vector direction = p.getLocation().getDirection().normalize();
                // The 1.8 scale only affects horizontal speed, because setY then replaces the
                // vertical part, so lift is 0.6 whatever the pitch; looking straight down gives
                // almost no forward push.
                direction.multiply(1.8); // Strong push forward
                direction.setY(0.6); // Add vertical lift for arc
                p.setVelocity(direction);
                p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_FLAP, 1f, 1f);
                // Remove player from dashing and no-fall sets after 2 seconds
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Clears both after 2 seconds even if the player is still airborne, so a
                        // landing after that takes normal fall damage.
                        dashing.remove(p.getUniqueId());
                        noFall.remove(p.getUniqueId());
                    }
                }.runTaskLater(this, 40L);
            }
        }
    }

    @EventHandler
    public void onNoFallDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player)) return;
        Player player = (Player) e.getEntity();
        // Only the first fall damage after a dash is cancelled, since the UUID is removed right
        // away.
        if (e.getCause() == EntityDamageEvent.DamageCause.FALL && noFall.contains(player.getUniqueId())) {
            e.setCancelled(true);
            noFall.remove(player.getUniqueId());
        }
    }

    // /briviria reload command handler
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returns false for other commands; any arguments other than exactly "reload" print the
        // usage and still return true.
        if (cmd.getName().equalsIgnoreCase("briviria")) {
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                reloadConfig();
                loadCooldownFromConfig();
                sender.sendMessage(ChatColor.GREEN + "BriviRia config reloaded. Cooldown is now " + cooldownSeconds + " seconds.");
                return true;
            }
            sender.sendMessage(ChatColor.YELLOW + "Usage: /briviria reload");
            return true;
        }
        return false;
    }
}
