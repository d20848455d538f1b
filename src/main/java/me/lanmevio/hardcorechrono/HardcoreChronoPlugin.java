/*
 * Keeps a persistent seconds counter that survives restarts and shows it in a sidebar objective on
 * the main scoreboard. On enable it loads the count from the config and starts a one-second
 * repeating task that increments the counter (unless paused), saves it, and redraws the sidebar.
 * The /hc command toggles the paused flag, which starts as true on every enable.
 */
package me.lanmevio.hardcorechrono;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class HardcoreChronoPlugin extends JavaPlugin {
	private long timer = 0;
	private boolean paused = true;
	private String oldText = "";

	@Override
	public void onEnable() {
		saveDefaultConfig();
		
		timer = this.getConfig().getLong("timer", 0);

		try {
			// Removing any leftover objective makes updateSB register a fresh one with its display
			// name and slot; if the objective is absent, the resulting exception is swallowed.
			this.getServer().getScoreboardManager().getMainScoreboard().getObjective("timer").unregister();
		}
		catch(Exception e) {
			// the objective may not exist yet
		}

		new BukkitRunnable() {
			@Override
			public void run() {
				incrementTimer();
				updateSB();
			}
		}.runTaskTimer(this, 20l, 20l);
		this.getLogger().info("Enabled");
	}

	public void updateSB() {
		Scoreboard sb = Bukkit.getServer().getScoreboardManager().getMainScoreboard();
		Objective o = sb.getObjective("timer");
		if(o == null) {
			o = sb.registerNewObjective("timer", "dummy");
			o.setDisplayName("Hardcore Chrono");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
		}


		try {
			// Removes the previous entries before redrawing so stale time strings don't
			// accumulate.
			sb.resetScores(oldText);
			sb.resetScores(ChatColor.BLUE + "");
			sb.resetScores(ChatColor.RED + "PAUSE");
		}
		catch(Exception e) {

		}

		oldText = timerNeatDisplay();
		// The sidebar sorts by descending score, so -1, -2 and -3 put the time first, then a blank
		// line, then PAUSE.
		o.getScore(oldText).setScore(-1);

		o.getScore(ChatColor.BLUE + "").setScore(-2);

		if(paused) {
			o.getScore(ChatColor.RED + "PAUSE").setScore(-3);
		}
	}

	public String timerNeatDisplay() {
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		// UTC time-of-day formatting wraps at 24 hours, so days are prefixed separately: 90061
		// seconds gives "1j 01:01:01".
		String time = df.format(new Date(timer*1000l));
		if(timer >= 86400l) {
			// whole elapsed days
			return (timer / 86400l) + "j " + time;
		}
		return time;
	}

	@Override
	public void onDisable() {
		this.getLogger().info("Saving timer...");
		this.getConfig().set("timer", timer);
		try{
			this.getConfig().save(new File(this.getDataFolder(), "config.yml"));
		}
		catch(Exception e) {
			
		}
		this.getLogger().info("Disabled");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("Player only");
			return true;
		}

		if(command.getName().equalsIgnoreCase("hc")) {
			if(args.length == 0) {
				// Returning false makes Bukkit show the command's usage, and repeating the current
				// state also falls through to false.
				return false;
			}
			if(args[0].equalsIgnoreCase("unpause")) {
				if(paused) {
					paused = false;
					sender.sendMessage("Timer ON");
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("pause")) {
				if(!paused) {
					paused = true;
					sender.sendMessage("Timer OFF");
					return true;
				}
			}
		}

		return false;
	}

	public void incrementTimer() {
		if(paused) return;

		timer++;
		// Saving every second keeps the count even if onDisable never runs.
		this.getConfig().set("timer", timer);
		try{
			this.getConfig().save(new File(this.getDataFolder(), "config.yml"));
		}
		catch(Exception e) {
			
		}
	}

}
