// Bukkit stand-in; an item in hand is its material.
package org.bukkit;

public enum Material {
	ENDER_PEARL, STONE;

	public Material getType() {
		return this;
	}
}
