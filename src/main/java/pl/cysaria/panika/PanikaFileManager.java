/*
 * Makes sure the plugin folder, config.yml and message.yml exist, creating them from the bundled
 * defaults when absent. It then loads message.yml into a static YamlConfiguration that every other
 * class reads through getMsg. checkFiles must run before any message is looked up, and
 * reloadConfig repeats the same steps and then reloads config.yml.
 */
package pl.cysaria.panika;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class PanikaFileManager {
	/**
	 * Stays null until checkFiles or reloadConfig has run, so getMsg is only usable after
	 * onEnable.
	 */
	private static YamlConfiguration msg;
	 public static void checkFiles(){
			if (!PanikaMain.getInst().getDataFolder().exists())
				PanikaMain.getInst().getDataFolder().mkdir();
			if(!new File(PanikaMain.getInst().getDataFolder(),"config.yml").exists()){
				PanikaMain.getInst().saveDefaultConfig();}
			File message = new File(PanikaMain.getInst().getDataFolder(), "message.yml");
			if (!message.exists()) {
				// The overwrite flag is true, but the resource is only copied when the file is
				// missing, so edits made on the server are kept.
				PanikaMain.getInst().saveResource("message.yml", true);
			}
			msg = YamlConfiguration.loadConfiguration(message);
	
		}
	 public static YamlConfiguration getMsg(){
		return msg;
			}
	 public static void reloadConfig(CommandSender sender) {
		 	if (!PanikaMain.getInst().getDataFolder().exists())
					PanikaMain.getInst().getDataFolder().mkdir();
			if(!new File(PanikaMain.getInst().getDataFolder(),"config.yml").exists()){
				PanikaMain.getInst().saveDefaultConfig();}
			File message = new File(PanikaMain.getInst().getDataFolder(), "message.yml");
			if (!message.exists()) {
				PanikaMain.getInst().saveResource("message.yml", true);
			}
			msg = YamlConfiguration.loadConfiguration(message);
		        // The plugin's own config.yml is reloaded too, so the Damage, PvP, BlockPlace,
		        // BlockBreak and ChangeBlockBehind options take effect without a restart.
		        PanikaMain.getInst().reloadConfig();
		        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getMsg().getString("reload")));
		         
		    }
public static void checkConfig(){
	PanikaMain.getInst().getConfig().getString("BlockPlace");
}
}
