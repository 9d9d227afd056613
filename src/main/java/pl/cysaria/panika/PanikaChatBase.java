/*
 * Announces that a player has entered panic mode to everyone with the "panic.notification"
 * permission. A separator line goes first. Then a clickable notification goes to each such player,
 * and a plain copy goes to the console. A closing separator ends it. All texts come from
 * message.yml through PanikaFileManager, with "%player" replaced by the player's name.
 */
package pl.cysaria.panika;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PanikaChatBase {
@SuppressWarnings("deprecation")
public static void panikaBroadcast(Player p){
	
	Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("notifySeparator")).replaceAll("%player", p.getName()), "panic.notification");
	TextComponent message = new TextComponent(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("notification")).replaceAll("%player", p.getName()));
	// Clicking runs "/panika tp <name>", which the two-argument branch of PanikaCommands handles.
	message.setClickEvent( new ClickEvent( ClickEvent.Action.RUN_COMMAND,"/panika tp "+p.getName() ) );
	message.setHoverEvent( new HoverEvent( HoverEvent.Action.SHOW_TEXT,new ComponentBuilder(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("notifyHover")).replaceAll("%player", p.getName())).create() ));
	{
  		// The clickable component is sent to each player in turn, because Bukkit.broadcast only
  		// takes plain strings.
  		for(Player target : Bukkit.getServer().getOnlinePlayers()) 		
			if(target.hasPermission("panic.notification")) 
				target.spigot().sendMessage(message);
	
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("notification")).replaceAll("%player", p.getName()));
		Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("notifySeparator")).replaceAll("%player", p.getName()), "panic.notification");
	}
}
}
