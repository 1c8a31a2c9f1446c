/*
 * Runs the compiled plugin on an org.bukkit.Server built per test: each test writes a published
 * version and a saved config, loads the plugin, advances ticks by hand, then checks world times,
 * game rules, the saved config, the log and the replies. The test class is itself the command
 * sender, so replies collect in answers and permission follows permitted. Time -1 marks a world
 * the task did not set.
 */
package me.zaldatro.realtimeplugin;

import static org.junit.Assert.*;

import java.io.*;
import java.net.ServerSocket;
import java.nio.file.*;
import java.time.LocalTime;
import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.junit.Test;

public class RealTimePluginTest implements CommandSender {

	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final List<String> answers = new ArrayList<>();
	private boolean permitted = true;
	private String updateURL = "file:target/published.yml";
	private Server server;
	private RealTimePlugin plugin;
	private World world;

	public boolean hasPermission(Permission permission) {
		return permitted;
	}

	public void sendMessage(String message) {
		answers.add(message);
	}

	/**
	 * The folder must carry the plugin.yml name, because Server.load reads the saved config from
	 * target/<name>/config.yml over the defaults; each call also replaces the server that Bukkit
	 * returns.
	 */
	private void enable(boolean enableRealTime, String publishedVersion) throws Exception {
		new File("target/RealTimePlugin").mkdir();
		Files.write(Paths.get("target/published.yml"), ("version: " + publishedVersion).getBytes());
		Files.write(Paths.get("target/RealTimePlugin/config.yml"),
				("enableRealTime: " + enableRealTime + "\nupdateURL: " + updateURL).getBytes());
		jline.internal.Log.setOutput(new PrintStream(log));
		server = new Server(new File("target"));
		plugin = (RealTimePlugin) server.load(new File("target/classes"));
		world = server.getWorlds().get(2);
		world.setTime(-1);
	}

	private void tick(int ticks) {
		while (ticks-- > 0) {
			server.tick();
		}
	}

	/**
	 * 06:00 is time 0 and each hour is 1000, so 13:30:00 gives 7000 + 1800*10/36 = 7500.
	 */
	private static long clockTick() {
		LocalTime now = LocalTime.now();
		return (now.getHour() + 18) % 24 * 1000 + (now.getMinute() * 60 + now.getSecond()) * 10 / 36;
	}

	@Test
	public void enablingFreezesTheDayCycleAndRealTimeSetsEveryWorldToTheClockEvery100Ticks() throws Exception {
		enable(true, "1.0");
		long before = clockTick();
		tick(1);
		long after = clockTick();
		for (World each : server.getWorlds()) {
			assertTrue(each.getTime() == before || each.getTime() == after);
			assertEquals("false", each.gameRules.get("doDaylightCycle"));
		}
		world.setTime(-1);
		// The first tick ran the task at tick 0 and set its next run to 100, so ticks 1 to 99
		// change nothing.
		tick(99);
		assertEquals(-1, world.getTime());
		tick(1);
		assertNotEquals(-1, world.getTime());
	}

	@Test
	public void timetoggleNeedsPermissionThenTurnsOnWhatTheConfigLeftOffThenOffAgain() throws Exception {
		enable(false, "1.0");
		permitted = false;
		Bukkit.dispatchCommand(this, "timetoggle");
		tick(1);
		assertEquals(-1, world.getTime());
		assertNull(world.gameRules.get("doDaylightCycle"));
		permitted = true;
		Bukkit.dispatchCommand(this, "timetoggle");
		assertEquals("false", world.gameRules.get("doDaylightCycle"));
		assertTrue(new String(Files.readAllBytes(plugin.configFile.toPath())).contains("enableRealTime: true"));
		tick(100);
		assertNotEquals(-1, world.getTime());
		Bukkit.dispatchCommand(this, "timetoggle");
		world.setTime(-1);
		tick(100);
		assertEquals(-1, world.getTime());
		assertEquals(Arrays.asList(ChatColor.RED + "You do not have permission!", "Real Time Plugin enabled!",
				"Real Time Plugin disabled!"), answers);
	}

	@Test(timeout = 20000)
	public void updateCheckLogsThreeRedLinesOnlyWhenThePublishedVersionIsNewer() throws Exception {
		enable(true, "1.0");
		// Assumes the running version in plugin.yml is at least 1.0 and below 1.1.
		assertEquals("", log.toString());
		enable(true, "1.1");
		assertTrue(log.toString().contains(ChatColor.RED + "The RealTimePlugin is out of date!"));
		// The port is never accepted on, so the update read waits out the plugin's 5-second read
		// timeout, and the plugin catches the exception that follows.
		try (ServerSocket host = new ServerSocket(0)) {
			updateURL = "http://localhost:" + host.getLocalPort();
			enable(true, "1.1");
		}
	}
}
