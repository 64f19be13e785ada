// Stand-in of the ActionBarAPI plug-in.
package com.connorlinfoot.actionbarapi;

import org.bukkit.entity.Player;

public class ActionBarAPI {

	public static void sendActionBar(Player player, String message) {
		player.receive("action bar", message);
	}
}
