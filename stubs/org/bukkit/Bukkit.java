// Stand-in for Bukkit's static entry point to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;
	public static Server getServer() {
		return server;
	}
	public static Server getPluginManager() {
		return server;
	}
	public static CommandSender getConsoleSender() {
		return server;
	}
	/**
	 * Exact-name lookup; Bukkit's getPlayer also accepts a name prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}
	public static void broadcast(String message, String permission) {
		for (Player player : server.players.values())
			if (player.hasPermission(permission))
				player.sendMessage(message);
	}
}
