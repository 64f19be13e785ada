/*
 * Bukkit plugin entry point that writes config defaults, builds one shared cooldown tracker from
 * Cooldown.Time, and listens for right-clicks while holding an ender pearl. Outside creative mode,
 * a first throw starts the cooldown and optionally the action bar countdown. A throw during the
 * cooldown is cancelled with a chat message and an optional sound. The static instance lets the
 * tracker reach the config and scheduler, so it only works after onEnable has run.
 */
package com.seltaria.enderpearlcooldown;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	protected FileConfiguration config;
	private static Main instance;
	
	private EnderpearlCooldown ec;
	
	public void onEnable() {
		
		this.getServer().getPluginManager().registerEvents(this, this);
		makeConfig();
		ec = new EnderpearlCooldown(getConfig().getInt("Cooldown.Time"));
		
		instance = this;

	}
	
	private void makeConfig() {
		
	    config = getConfig();
	    
	    config.addDefault("Cooldown.Time", 25);
	    config.addDefault("Cooldown.Sound.Name", "NOTE_BASS");
	    config.addDefault("Cooldown.Sound.Enabled", true);
	    config.addDefault("Cooldown.ActionBar.Enabled", true);
	    config.addDefault("Cooldown.ActionBar.Message", "&6Enderpearl Cooldown: %timeleft%");
	    
	    config.addDefault("Messages.Prefix", "&8&l[&c&lCooldown&8&l]");
	    config.addDefault("Messages.CancelThrow", "%prefix% You may not throw another epearl for %time% seconds!");
	    
	    // copyDefaults merges any missing keys into the loaded config and saveConfig writes them
	    // to the file, leaving values the user already set.
	    config.options().copyDefaults(true);
	    saveConfig();
	    
	}
	
    public final String getPrefix()
    {
    	
        String message = config.getString("Messages.Prefix");
        return ChatColor.translateAlternateColorCodes('&', message);
    }
    
    public static Main instance()
    {
      	return instance;
    }
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		
		Player player = event.getPlayer();

		// Covers clicking both a block and the air; getItemInHand is the deprecated single-hand
		// call, which is why the method carries the suppression annotation.
		if ((event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) && player.getItemInHand().getType() == Material.ENDER_PEARL) {
			if (!(player.getGameMode().equals(GameMode.CREATIVE))) {
				
				if (!ec.isOnCooldown(player)) {
					
					event.setCancelled(false);
					ec.putInCooldown(player);
					
					if (getConfig().getBoolean("Cooldown.ActionBar.Enabled")) {
						ec.sendActionBar(player, ec);
					}
				
				} else if (ec.isOnCooldown(player)) { 
					
	                event.setCancelled(true);
	                World world = player.getWorld();
	                
	                String Message = instance().getConfig().getString("Messages.CancelThrow");
	                // Colour codes are translated before the placeholders are filled; the prefix
	                // is translated on its own in getPrefix.
	                String send = ChatColor.translateAlternateColorCodes('&', Message);
	                
	                player.sendMessage(send
	                .replace("%prefix%", instance().getPrefix())
	                .replace("%time%", String.valueOf(ec.getCooldownSeconds(player))));
	                
	                if (getConfig().getBoolean("Cooldown.Sound.Enabled")) {
	                  world.playSound(player.getLocation(), getConfigSound(), 1.0F, 1.0F);
	                }
				}
			}
		}
	}
	
	public Sound getConfigSound()
	{
	    // Sound.valueOf needs the exact enum constant name and throws IllegalArgumentException for
	    // an unknown one.
	    return Sound.valueOf(instance().getConfig().getString("Cooldown.Sound.Name"));
	}

}
