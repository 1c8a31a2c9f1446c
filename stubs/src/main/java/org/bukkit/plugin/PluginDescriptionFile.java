// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile extends YamlConfiguration {

	public String getVersion() {
		return getString("version");
	}
}
