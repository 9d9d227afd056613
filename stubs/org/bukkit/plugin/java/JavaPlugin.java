// Stand-in for Bukkit's JavaPlugin, created from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File dataFolder;
	private YamlConfiguration config;
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File plugins) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			plugin.commands.put(name, new Command(name));
		return plugin;
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}
	public void saveResource(String name, boolean replace) {
		InputStream resource = getClass().getResourceAsStream("/" + name);
		if (resource == null)
			throw new IllegalArgumentException(name);
		File file = new File(dataFolder, name);
		// An existing file is kept silently; Bukkit logs a warning.
		if (replace || !file.exists())
			try {
				dataFolder.mkdirs();
				Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}
	public YamlConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}
	public void reloadConfig() {
		// No defaults from the bundled config.yml, which Bukkit's reloadConfig adds.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
