package me.zaldatro.realtimeplugin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class RealTimePlugin extends JavaPlugin {
	
	public boolean enableRealTime;
	
	public Permission timetoggle = new Permission("realtime.timetoggle");
	
	@Override
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		enableRealTime = getConfig().getBoolean("enableRealTime");
		
		// Scheduled whether or not enableRealTime is set; starts at once and repeats every 100
		// ticks, about 5 seconds at 20 ticks per second.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new RealTime(this), 0L, 100L);
		
		if(enableRealTime) {
			// Stops the vanilla day cycle while real time is on.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equals("timetoggle")) {
			
			if(sender.hasPermission(timetoggle)) {
				
				enableRealTime = !enableRealTime;
				getConfig().set("enableRealTime", enableRealTime);
				
				if(enableRealTime) {
					sender.sendMessage("Real Time Plugin enabled!");
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
				} else sender.sendMessage("Real Time Plugin disabled!");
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
