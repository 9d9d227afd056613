/*
 * Handles the "/panika" command with zero, one or two arguments. With no arguments the sender
 * toggles their own panic mode. With one argument the sender reloads the files, gets usage help
 * for "tp", or toggles another player's panic mode. With two arguments ("tp <name>") the sender is
 * teleported to a player who is in panic mode. The real work is done by PanikaMethod, and the
 * shared PanikaMain.panika list holds who is panicking.
 */
package pl.cysaria.panika;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PanikaCommands implements CommandExecutor {
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
	 if(cmd.getName().equalsIgnoreCase("panika")){
		// Every branch, reload included, needs a Player sender; the console only gets the
		// "onlyPlayer" message.
		if(sender instanceof Player)
	    {
		if(args.length == 0){
			if(sender.hasPermission("panic.use")){
				Player p = (Player) sender;
					// The toggle depends on the order of calls: panikaEnable adds the player to
					// the list itself, while on disable the player is removed here before
					// panikaDisable runs. Only this self-activation path broadcasts the
					// notification.
					if(!PanikaMain.panika.contains(p)){
						PanikaMethod.panikaEnable(p);
						PanikaChatBase.panikaBroadcast(p);}
					else{
						PanikaMain.panika.remove(p);
						PanikaMethod.panikaDisable(p);
					}
				}
			 else
				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("permission")));
			} 
		// The "tp" and "reload" checks do not end the branch when permission is missing, so
		// control goes on to the "other player" check with the same argument.
		if(args.length == 1){
			if(args[0].equalsIgnoreCase("tp")){
				 if(sender.hasPermission("panic.use.tp")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("correctUse")));
					return true;
				 }
				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("permission")));
			 }
			if(args[0].equalsIgnoreCase("reload")){
				if(sender.hasPermission("panic.use.reload")){
					PanikaFileManager.reloadConfig(sender);
					return true;
				}
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("permission")));
			}
			if(sender.hasPermission("panic.use.other")){
				String pName = args[0];
				if(Bukkit.getPlayer(pName)!=null){
					Player p = Bukkit.getPlayer(pName);
					
					// Toggles another player without the broadcast. The sender gets
					// "activationOther" or "deactivationOther", and the target gets their own
					// activation or deactivation message from PanikaMethod.
					if(!PanikaMain.panika.contains(p)){
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("activationOther")).replaceAll("%player", p.getName()));
						PanikaMethod.panikaEnable(p);
					}
					else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("deactivationOther")).replaceAll("%player", p.getName()));
						PanikaMethod.panikaDisable(p);
						PanikaMain.panika.remove(p);
					}
				}
				else
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("noPlayer")));
			}
			else
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("permission")));		
			}
		
		// The cast to Player inside panikaTP holds here because the instanceof check above covers
		// every branch. An unknown name and a player who is not panicking get the same
		// "noPlayerPanic" message.
		if(args.length == 2){
			if(args[0].equalsIgnoreCase("tp")){
				if(!sender.hasPermission("panic.use.tp")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("permission")));
					return true;
				}
				String pName = args[1];
				if(Bukkit.getPlayer(pName)!=null){
					Player p = Bukkit.getPlayer(pName);
					if(!PanikaMethod.panikaTP(p, sender))
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("noPlayerPanic")));
				}
				else
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("noPlayerPanic")));
			}	
		}
	}
	else
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&',PanikaFileManager.getMsg().getString("onlyPlayer")));
	}
				
	// Any path that has not already returned true ends here with false, and Bukkit answers that
	// with the command's usage message.
	return false;
	}
      
}
