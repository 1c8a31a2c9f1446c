// Stand-in for the Bukkit server's start.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class Main {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load(new File(args[0]));
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		}
		// Exits without disabling the plugin, which Bukkit's stop does.
		System.exit(0);
	}
}
