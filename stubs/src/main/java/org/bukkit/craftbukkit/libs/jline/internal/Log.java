// Stand-in for the Bukkit server's copy of jline.
package org.bukkit.craftbukkit.libs.jline.internal;

public final class Log {

	public static void info(Object... messages) {
		jline.internal.Log.info(messages);
	}
}
