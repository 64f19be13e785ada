// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private final FileConfiguration config = new FileConfiguration(new File(Server.dataFolder, "config.yml"));

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public Server getServer() {
		// A new object per call; Bukkit returns the running server.
		return new Server();
	}

	public void onEnable() {
	}
}
