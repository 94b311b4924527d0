package com.briviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.junit.Test;

public class BriviRiaTest {

    @Test
    public void playsEachJob() throws Exception {
        // Deleted so that the stub's saveDefaultConfig, which skips a file that already exists,
        // copies the bundled config again; the path matches JavaPlugin's plugins/<class
        // name>/config.yml.
        Path config = Path.of("plugins/BriviRia/config.yml");
        Files.deleteIfExists(config);
        BriviRia plugin = new BriviRia();
        plugin.onEnable();

        int[] clouds = {0};
        Player player = new Player();
        player.inventory = new PlayerInventory(new ItemStack(Material.MACE));
        // Each spawnParticle call adds its count to the one-element array the lambda captures.
        player.world = (particle, location, count) -> clouds[0] += count;
        player.location = new Location(0, 64, 0, new Vector(0, 0, 1));
        Bukkit.players.put(player.getUniqueId(), player);

        plugin.onRightClick(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        assertEquals(0.6, player.velocity.y, 1e-9);
        assertEquals(1.8, player.velocity.z, 1e-9);
        assertEquals(600, player.cooldownTicks);
        // Cleared so that the block click below shows that it sets no cooldown.
        player.cooldownTicks = 0;
        plugin.onRightClick(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK));
        assertEquals(0, player.cooldownTicks);

        EntityDamageEvent fall = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
        plugin.onNoFallDamage(fall);
        assertTrue(fall.cancelled);
        // A second fall is expected to take damage, so only one fall is cancelled.
        fall = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
        plugin.onNoFallDamage(fall);
        assertFalse(fall.cancelled);

        // Fifty stub ticks let the plugin's scheduled tasks run, and their particle counts are
        // expected to add up to 160.
        for (int tick = 0; tick < 50; tick++) BukkitRunnable.tick();
        assertEquals(160, clouds[0]);

        Files.writeString(config, "Dash-Cooldown: 5");
        String[] answer = {null};
        plugin.onCommand(message -> answer[0] = message, new Command("briviria"), "briviria", new String[] {"reload"});
        assertEquals("\u00a7aBriviRia config reloaded. Cooldown is now 5 seconds.", answer[0]);
    }
}
