// Stand-in for the Bukkit server API, also the console.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {

	private final List<World> worlds = Arrays.asList(new World("world"), new World("world_nether"), new World("world_the_end"));
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private final File pluginsFolder;
	private JavaPlugin plugin;
	private long ticks;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(loader.findResource("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.config = new YamlConfiguration().load(loader.findResource("config.yml"));
		File saved = plugin.configFile = new File(pluginsFolder, description.getString("name") + "/config.yml");
		if (saved.exists()) {
			plugin.config.load(saved.toURI().toURL());
		}
		plugin.onEnable();
		return plugin;
	}

	public boolean hasPermission(Permission permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public void runTaskTimer(Runnable task, long delay, long period) {
		tasks.put(task, new long[] { ticks + delay, period });
	}

	public synchronized void tick() {
		tasks.forEach((task, timer) -> {
			if (ticks >= timer[0]) {
				timer[0] += timer[1];
				task.run();
			}
		});
		ticks++;
	}

	/**
	 * Any other command line is dropped silently, where Bukkit tells the sender the command is
	 * unknown.
	 */
	public synchronized void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		if (((Map<?, ?>) plugin.description.get("commands")).containsKey(words[0])) {
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("gamerule") && words.length == 3) {
			worlds.forEach(world -> world.gameRules.put(words[1], words[2]));
		}
	}
}
