// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.Player;

public class World {

	public void playSound(Player location, Sound sound, float volume, float pitch) {
		// Only prints the name; volume and pitch are ignored.
		location.receive("sound", sound.name());
	}
}
