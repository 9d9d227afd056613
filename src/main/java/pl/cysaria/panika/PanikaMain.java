/*
 * Plugin entry point that holds the static state shared by all classes. On enable it registers the
 * listeners and the command executor, then prepares the files. On disable it takes every listed
 * player out of panic mode.
 */
package pl.cysaria.panika;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PanikaMain extends JavaPlugin {
	private static PanikaMain inst;
	/**
	 * Players currently in panic mode; membership is what every listener checks.
	 */
	public static List<Player> panika = new ArrayList<Player>();
	/**
	 * Original block type at each location that was marked under a panicking player, used to
	 * restore it.
	 */
	public static Map<Location, Material> bloki = new HashMap<Location, Material>();
	/**
	 * For each panicking player, the location of the block under them, so panikaDisable can find
	 * it.
	 */
	public static Map<Player, Location> miejsca = new HashMap<Player, Location>();
public PanikaMain(){
	inst = this;
}
	@Override
	public void onEnable() {	
		 panika.clear();		
		 Bukkit.getPluginManager().registerEvents(new PanikaListeners(), this); 
		 getCommand("panika").setExecutor(new PanikaCommands());
		 PanikaFileManager.checkFiles();
	}
			
	@Override
	 public void onDisable() {
		 for(Player p : panika)	{
			 PanikaMethod.panikaDisable(p);				 
		 }	
	}
	public static PanikaMain getInst(){
		return inst;
		
	}
	
}
