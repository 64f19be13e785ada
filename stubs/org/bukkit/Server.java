// Stand-in of the Minecraft server: enables a plug-in jar, turns input lines into events, ticks tasks.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {

	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	public static File dataFolder;
	public static long ticks;
	private static Listener listener;

	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Map<String, String> yml = new org.yaml.snakeyaml.Yaml().load(loader.getResourceAsStream("plugin.yml"));
		dataFolder = new File("plugins", yml.get("name"));
		tasks.clear();
		((JavaPlugin) loader.loadClass(yml.get("main")).newInstance()).onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split(" ");
			if (words[0].equals("wait")) {
				for (int i = Integer.parseInt(words[1]) * 20; i > 0; i--) {
					Thread.sleep(50);
					ticks++;
					for (BukkitRunnable task : new ArrayList<>(tasks)) {
						if (ticks >= task.next) {
							task.next += task.period;
							task.run();
						}
					}
				}
				continue;
			}
			PlayerInteractEvent event = new PlayerInteractEvent(new Player(words), Action.valueOf(words[1]));
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					// Calls every annotated method with this event; Bukkit picks handlers by their
					// parameter's event type.
					method.invoke(listener, event);
				}
			}
			System.out.println("[event " + words[0] + "] " + (event.cancelled ? "cancelled" : "allowed"));
		}
	}

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Keeps only the last listener, where Bukkit keeps every registered one.
		Server.listener = listener;
	}
}
