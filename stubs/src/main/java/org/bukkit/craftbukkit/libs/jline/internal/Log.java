// Stand-in for the Bukkit server: its copy of jline, handing on to jline 2.14.6.
package org.bukkit.craftbukkit.libs.jline.internal;

public final class Log {

	public static void info(Object... messages) {
		jline.internal.Log.info(messages);
	}
}
