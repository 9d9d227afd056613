// Stand-in for a Spigot 1.12 server and its console: loads the plug-in, then plays the actions read from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<Location, Block> blocks = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private JavaPlugin plugin;
	public Server(File plugins) throws ReflectiveOperationException {
		Bukkit.server = this;
		plugin = JavaPlugin.load(plugins);
		plugin.onEnable();
	}
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
			server.act(line);
		server.stop();
	}
	public void stop() {
		if (plugin != null)
			plugin.onDisable();
		plugin = null;
	}
	public boolean hasPermission(String name) {
		return true;
	}
	public void sendMessage(String message) {
		System.out.println("console: " + message);
	}
	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
	/**
	 * The plug-in argument is ignored; Bukkit ties handlers to it and drops them when it is
	 * disabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	/**
	 * Every handler runs in registration order even after a cancel; Bukkit orders handlers by
	 * priority and can skip cancelled events.
	 */
	public boolean call(Event event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
		return !event.isCancelled();
	}
	public void act(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			plugin.getCommand(label).execute(words[0].equals("console") ? this : players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		Player player = players.get(words[0]);
		Location at = words.length > 4 ? new Location(Double.valueOf(words[2]), Double.valueOf(words[3]), Double.valueOf(words[4])) : null;
		boolean done;
		switch (words[1]) {
		case "info":
			System.out.println(player);
			return;
		case "move":
			done = player.move(new PlayerMoveEvent(player, player.getLocation(), player.getLocation().subtract(-at.getX(), -at.getY(), -at.getZ())));
			break;
		case "tp":
			done = player.teleport(at);
			break;
		case "place":
			done = call(new BlockPlaceEvent(player));
			if (done)
				at.getBlock().setType(Material.STONE);
			break;
		case "break":
			done = call(new BlockBreakEvent(at.getBlock(), player));
			if (done)
				at.getBlock().setType(Material.AIR);
			break;
		case "hit":
			done = call(new EntityDamageByEntityEvent(player, players.get(words[2])));
			break;
		case "quit":
			done = call(new PlayerQuitEvent(player));
			players.remove(words[0]);
			break;
		default:
			return;
		}
		System.out.println(line + (done ? ": done" : ": cancelled"));
	}
}
