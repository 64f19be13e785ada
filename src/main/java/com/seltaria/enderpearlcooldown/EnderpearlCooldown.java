/*
 * Tracks per-player ender pearl cooldowns as expiry timestamps in milliseconds, keyed by player
 * UUID. putInCooldown records an expiry, isOnCooldown compares it with the clock, and
 * getCooldownSeconds reports whole seconds left. sendActionBar shows that value once per second
 * through a task scheduled on the plugin instance from Main.
 */
package com.seltaria.enderpearlcooldown;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class EnderpearlCooldown {
	
	private int seconds = 0;

	private HashMap<UUID, Long> cooldowns = new HashMap<>();
	
	public EnderpearlCooldown(int seconds) {
		this.seconds = seconds;
	}
	
	public void putInCooldown(Player player) {
		// Stores the expiry rather than the start; multiplying by 1000L keeps the math in long, so
		// 25 seconds becomes now + 25000.
		cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + (seconds * 1000L));
	}
	
	public boolean isOnCooldown(Player player) {
		
		UUID uuid = player.getUniqueId();
		
		if (cooldowns.get(uuid) != null && cooldowns.get(uuid) > System.currentTimeMillis()) {
			return true;
		}
		
		return false;
		
	}
	
	public int getCooldownSeconds(Player player) {
		
		UUID uuid = player.getUniqueId();
		// Needs an entry for the player, since unboxing a missing value throws; division
		// truncates, so 2500 ms left gives 2.
		return (int) ((cooldowns.get(uuid) - System.currentTimeMillis()) / 1000);
		
	}
	
	// Updates the action bar once per second until the cooldown runs out
	protected void sendActionBar(final Player player, final EnderpearlCooldown ec) {
		
		  new BukkitRunnable() {
		    public void run()
		    {
		      // Stops once under one second remains, so the last value shown is 1.
		      if (getCooldownSeconds(player) >= 1)
		      {
		        String message = Main.instance().getConfig().getString("Cooldown.ActionBar.Message");
		        message = message.replace("%timeleft%", String.valueOf(ec.getCooldownSeconds(player)));
		        String coloredMessage = ChatColor.translateAlternateColorCodes('&', message);
		        ActionBarAPI.sendActionBar(player, coloredMessage);
		      }
		      else
		      {
		        cancel();
		      }
		    }
		  }.runTaskTimer(Main.instance(), 20L, 20L);
	}
}
