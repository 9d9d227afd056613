/*
 * Switches a player into or out of panic mode and handles teleporting to a panicking player.
 * Enable freezes and protects the player, centres them on their block and records that block in
 * PanikaMain.bloki and miejsca. It also optionally recolours the block. Disable reverses these
 * steps using the stored entries.
 */
package pl.cysaria.panika;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PanikaMethod {
	public static void panikaEnable(Player p){
		 	p.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("activation")));
	      	p.setWalkSpeed(0.0F);
	    	p.setFlySpeed(0.0F);
	    	p.setInvulnerable(true);
	    	// The player is snapped to the centre of the block they stand on: subtracting negative
	    	// offsets adds them. At (10.3, 64.0, -5.7) the block below is (10, 63, -6), so the
	    	// teleport goes to (10.5, 64.0, -5.5).
	    	Location locp = p.getLocation().subtract(0, 1, 0).getBlock().getLocation();
	    	p.teleport(locp.subtract(-0.5, -1.0, -0.5));
	    	Block block = p.getLocation().subtract(0, 1, 0).getBlock(); 
	    	Location loc = block.getLocation();
	    	// The type is stored before any recolouring so that panikaDisable can put the original
	    	// block back.
	    	PanikaMain.bloki.put(loc, block.getType());
	    	PanikaMain.miejsca.put(p, loc);
	    	if((PanikaMain.getInst().getConfig().getBoolean("ChangeBlockBehind")==true)){
	        block.setType(Material.STAINED_CLAY);
	        block.setData( (byte)14);}
	    	// The player is added last, because PanikaListeners cancels teleports of listed
	    	// players and would otherwise block the teleport above.
	    	PanikaMain.panika.add(p);
	 }
	public static void panikaDisable(Player p){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("deactivation")));
	    p.setWalkSpeed(0.2F);
   	   	p.setFlySpeed(0.15F);
  	    p.setInvulnerable(false);
	    // Removing from miejsca here lets panikaDisable clear the player's entry while looking up
	    // the block to restore.
	    Block block = PanikaMain.miejsca.remove(p).getBlock();
	    Location loc = block.getLocation();
        Material typ = PanikaMain.bloki.get(loc);
	    PanikaMain.bloki.remove(loc,typ);
	    if((PanikaMain.getInst().getConfig().getBoolean("ChangeBlockBehind")==true)){ 
	    block.setType(typ);
	   }
	}
	public static boolean panikaTP(Player p, CommandSender sender ){
		if(PanikaMain.panika.contains(p)){
			Location l =  p.getLocation();
		    ((Player) sender).teleport(l);
		    return true;
			}
		return false;
	}
}
