// Stand-in for the Bukkit server API.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {

	boolean hasPermission(Permission permission);

	void sendMessage(String message);
}
