// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends HashMap<String, Object> {

	public YamlConfiguration load(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			putAll(new Yaml().load(in));
		}
		return this;
	}

	public YamlConfiguration options() {
		return this;
	}

	/**
	 * Ignores its argument, where Bukkit copies the defaults into the config.
	 */
	public YamlConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}
