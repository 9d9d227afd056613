// Stand-in for Bukkit's Player: what it receives is printed.
package org.bukkit.entity;

import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player implements CommandSender, Entity {
	private final String name;
	private final List<String> permissions;
	private Location location = new Location(0.5, 64, 0.5);
	private float walkSpeed = 0.2F;
	private float flySpeed = 0.1F;
	private boolean invulnerable;
	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}
	public String getName() {
		return name;
	}
	public Location getLocation() {
		return location.clone();
	}
	public boolean teleport(Location to) {
		return move(new PlayerTeleportEvent(this, getLocation(), to));
	}
	public boolean move(PlayerMoveEvent event) {
		boolean done = Bukkit.getServer().call(event);
		if (done)
			location = event.getTo().clone();
		return done;
	}
	public void setWalkSpeed(float speed) {
		walkSpeed = speed;
	}
	public void setFlySpeed(float speed) {
		flySpeed = speed;
	}
	public boolean isInvulnerable() {
		return invulnerable;
	}
	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}
	/**
	 * Only the names given at join count; Bukkit also grants permissions by their defaults and to
	 * operators.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
	/**
	 * Returns the player itself, unlike Bukkit's separate Player.Spigot object.
	 */
	public Player spigot() {
		return this;
	}
	public void sendMessage(BaseComponent message) {
		System.out.println(name + ": " + message.toPlainText() + " [click " + message.getClickEvent().getValue() + ", hover " + BaseComponent.toPlainText(message.getHoverEvent().getValue()) + "]");
	}
	public String toString() {
		return name + " at " + location + ", walk " + walkSpeed + ", fly " + flySpeed + ", invulnerable " + invulnerable + ", on " + getLocation().subtract(0, 1, 0).getBlock();
	}
}
