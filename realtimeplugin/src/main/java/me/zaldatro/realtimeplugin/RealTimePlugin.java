package me.zaldatro.realtimeplugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.jline.internal.Log;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class RealTimePlugin extends JavaPlugin {
	
	public boolean enableRealTime;
	
	public Permission timetoggle = new Permission("realtime.timetoggle");
	
	@Override
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		
		enableRealTime = getConfig().getBoolean("enableRealTime");
		
		// This runs every 100 ticks even when disabled, because run() checks the flag each time,
		// so toggling needs no rescheduling.
		// Scheduled whether or not enableRealTime is set; starts at once and repeats every 100
		// ticks, about 5 seconds at 20 ticks per second.
		new RealTime(this).runTaskTimer(this, 0L, 100L);
		
		if (enableRealTime) {
			// Stops the vanilla day cycle while real time is on.
			// Freezing the daylight cycle means the time changes only through this task.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
		}
		
		// Compare the published version with the running one
		try {
			URL pluginYML = new URL(getConfig().getString("updateURL"));
			
			URLConnection connection = pluginYML.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			
			String inputLine;
			
			while ((inputLine = in.readLine()) != null) {
				// Every line containing "version" is parsed once its prefix is removed.
				if (inputLine.contains("version")) {
					inputLine = inputLine.replace("version: ", "");
					
					double publishedVersion = Double.parseDouble(inputLine);
					double runningVersion = Double.parseDouble(this.getDescription().getVersion());
					
					if (publishedVersion > runningVersion) {
						Log.info(ChatColor.RED + "The RealTimePlugin is out of date!",
								ChatColor.RED + "Download the newest version from the Bukkit Dev Page!",
								ChatColor.RED + "\"https://dev.bukkit.org/bukkit-plugins/realtimeplugin/\"");
					}
				}
			}
			
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equals("timetoggle")) {
			if (sender.hasPermission(timetoggle)) {
				enableRealTime = !enableRealTime;
				getConfig().set("enableRealTime", enableRealTime);
				saveConfig();
				
				if (enableRealTime) {
					sender.sendMessage("Real Time Plugin enabled!");
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
				} else {
					// The daylight cycle stays off, so world time stays where the task last set
					// it.
					sender.sendMessage("Real Time Plugin disabled!");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You do not have permission!");
			}
			// Returning true, even when permission is denied, keeps Bukkit from printing the
			// command's usage text.
			return true;
		}
		return false;
	}

}
