/*
 * Enforces panic mode through Bukkit events, reading PanikaMain.panika and PanikaMain.bloki and
 * the config.yml options. Each handler cancels its event when the player is in the list and the
 * matching option (or none, for moves and teleports) applies. A player who quits is also taken out
 * of panic mode.
 */
package pl.cysaria.panika;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PanikaListeners implements Listener {

	@EventHandler
	// prevent damage during panic
	 public void onDamageByEntity(EntityDamageByEntityEvent e) {
		// invulnerability check
		if((PanikaMain.getInst().getConfig().getBoolean("Damage")==true)){
			// This catches panicking players because panikaEnable makes them invulnerable, but it
			// cancels hits on any invulnerable entity.
			if(e.getEntity().isInvulnerable())
					e.setCancelled(true);
		}	
		// pvp check
		if((PanikaMain.getInst().getConfig().getBoolean("PvP")==true)){
			// Only the attacker is checked, so a panicking player cannot hit other entities.
			if(PanikaMain.panika.contains(e.getDamager()))
				e.setCancelled(true);
			}
	}
	
	    @EventHandler
	    //move check
	    public void move(PlayerMoveEvent e){
	    	Player p = e.getPlayer();
	    	if(PanikaMain.panika.contains(p)){
		    	// Only upward or horizontal moves are cancelled; falling and turning the head are
		    	// allowed. For example, going from y 64 to 63.5 with the same x and z passes, but
		    	// any change in x is cancelled.
		    	if((e.getFrom().getY() < e.getTo().getY())|| (e.getFrom().getZ() != e.getTo().getZ())||  (e.getFrom().getX() != e.getTo().getX())){
		    		e.setCancelled(true);
		    		}
		    	}
    	}
	// block place
	 @EventHandler
	 public void onPlace(BlockPlaceEvent e){
		if((PanikaMain.getInst().getConfig().getBoolean("BlockPlace")==true)){
			Player p = e.getPlayer();
			if(PanikaMain.panika.contains(p))
				e.setCancelled(true);
		}
		}
	 // block break
	 @EventHandler
	 public void onBreak(BlockBreakEvent e){
	    Player p =e.getPlayer();
	    Location loc = e.getBlock().getLocation();
	    
	    if((PanikaMain.getInst().getConfig().getBoolean("BlockBreak")==true)){
		 if(PanikaMain.panika.contains(p))
			 e.setCancelled(true);
	    	// bloki holds the block under each panicking player, so with BlockBreak on nobody can
	    	// break those blocks.
	    	if(PanikaMain.bloki.containsKey(loc))
	    		e.setCancelled(true);}
	 }
	 // disable panic on quit
	 @EventHandler
	 public void onQuit(PlayerQuitEvent e){
		 Player p =e.getPlayer();
		
		 // This restores speed, invulnerability and the marked block before the player object
		 // leaves the shared list and maps.
		 if(PanikaMain.panika.contains(p)){
			 PanikaMethod.panikaDisable(p);
			 PanikaMain.panika.remove(p);
		 }
	 }
	// block teleports during panic
	 @EventHandler
	 public void onPlayerTeleport(PlayerTeleportEvent e){
		
		 Player p =e.getPlayer();
		 
		 // Every teleport is cancelled, which is why panikaEnable adds the player to the list only
		 // after its own teleport.
		 if(PanikaMain.panika.contains(p))
			 e.setCancelled(true);
		 }
	 
}
