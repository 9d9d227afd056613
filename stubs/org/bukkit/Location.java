// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private double x;
	private double y;
	private double z;
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
	public Location subtract(double x, double y, double z) {
		this.x -= x;
		this.y -= y;
		this.z -= z;
		return this;
	}
	public Block getBlock() {
		// Without a world, blocks below height 64 start as stone and higher ones as air.
		return Bukkit.server.blocks.computeIfAbsent(new Location(Math.floor(x), Math.floor(y), Math.floor(z)), at -> new Block(at, y < 64 ? Material.STONE : Material.AIR));
	}
	public Location clone() {
		return new Location(x, y, z);
	}
	public boolean equals(Object other) {
		return other instanceof Location && other.toString().equals(toString());
	}
	public int hashCode() {
		return toString().hashCode();
	}
	public String toString() {
		return x + " " + y + " " + z;
	}
}
