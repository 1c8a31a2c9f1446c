// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public PluginDescriptionFile description;
	public YamlConfiguration config;
	public File configFile;

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Null until Server.load assigns it, where Bukkit's getConfig reads config.yml on its first
	 * call.
	 */
	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (Writer out = new FileWriter(configFile)) {
			out.write(new Yaml().dumpAsMap(config));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
