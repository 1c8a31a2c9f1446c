// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {

	public final Map<String, String> gameRules = new HashMap<>();
	private final String name;
	private long time;

	public World(String name) {
		this.name = name;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Stores any value as is, unlike Bukkit's 0-23999 day time.
	 */
	public void setTime(long time) {
		this.time = time;
		System.out.println(name + ": time set to " + time);
	}
}
