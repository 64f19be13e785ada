// Bukkit stand-in from an input line; prints what reaches it; is its own location.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;

public class Player {

	private final String[] line;

	public Player(String... line) {
		this.line = line;
	}

	public void receive(String kind, String text) {
		System.out.println("[" + kind + " " + line[0] + "] " + text);
	}

	public void sendMessage(String message) {
		receive("chat", message);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(line[0].getBytes());
	}

	/**
	 * Returns the material itself; Bukkit returns an ItemStack here.
	 */
	public Material getItemInHand() {
		return Material.valueOf(line[2]);
	}

	public GameMode getGameMode() {
		return GameMode.valueOf(line[3]);
	}

	public World getWorld() {
		return new World();
	}

	public Player getLocation() {
		return this;
	}
}
