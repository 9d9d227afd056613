// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private Material type;
	private byte data;
	public Block(Location location, Material type) {
		this.location = location;
		this.type = type;
	}
	public Location getLocation() {
		return location.clone();
	}
	public Material getType() {
		return type;
	}
	public void setType(Material type) {
		this.type = type;
		data = 0;
	}
	public void setData(byte data) {
		this.data = data;
	}
	public String toString() {
		return type + ":" + data;
	}
}
