package me.zaldatro.realtimeplugin;

import java.time.LocalDateTime;

import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class RealTime extends BukkitRunnable {

	private final RealTimePlugin plugin;
	
	public RealTime(RealTimePlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void run() {
		if (plugin.enableRealTime) {
			LocalDateTime now = LocalDateTime.now();
			
			int hour = now.getHour();
			int minute = now.getMinute();
			int second = now.getSecond();
			
			// 1000 ticks an hour: minute holds the tens of the ticks into it, second the rest.
			int tick = (minute * 60 + second) * 10 / 36;
			minute = tick / 10;
			second = tick % 10 * 10;
			
			String strSecond;
			
			// Only the tens digit of the seconds is used
			if (Integer.toString(second).length() == 1) {
				strSecond = "0";
			} else {
				strSecond = Integer.toString(second).substring(0, 1);
			}
			
			// Minecraft time 0 is 6:00, so shift the hour back by six
			if (hour < 6) {
				hour = hour + 24;
			}
			
			// After the shift the hour runs from 0 to 23, so 3:00 becomes 21.
			hour = hour - 6;
			
			String time;

			if (Integer.toString(hour).length() == 1) {
				time = "0" + Integer.toString(hour);
			} else {
				time = Integer.toString(hour);
			}
			
			if (Integer.toString(minute).length() == 1) {
				time = time + "0" + Integer.toString(minute);
			} else {
				time = time + Integer.toString(minute);
			}
			
			time = time + strSecond;
			
			// The digits join as hour, then the ticks into the hour: 14:35:47 gives "08", "59" and
			// "6", read as tick 8596.
			long mcTime = Long.parseLong(time);

			// Every loaded world gets the same time.
			for (World world : plugin.getServer().getWorlds()) {
				world.setTime(mcTime);
			}
		}
	}

}
