// Server stand-in: see the README.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Map description;
	public static List<Runnable> tasks;
	static Scoreboard board;

	/**
	 * Each call builds a new object, unlike Bukkit, whose getServer returns the one running
	 * server.
	 */
	public static Bukkit getServer() {
		return new Bukkit();
	}

	public Bukkit getScoreboardManager() {
		return this;
	}

	public Scoreboard getMainScoreboard() {
		return board;
	}

	public static void main(String[] args) throws Exception {
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		tasks = new ArrayList<>();
		board = new Scoreboard();
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		var in = new BufferedReader(new InputStreamReader(System.in));
		for(String line, shown = ""; (line = System.console() != null && !in.ready() ? "" : in.readLine()) != null && !line.equals("stop"); Thread.sleep(50)) {
			CommandSender sender = line.startsWith("/") ? (Player) System.out::println : System.out::println;
			String[] words = line.replaceFirst("/", "").split(" ");
			Map<String, String> command = (Map) ((Map) description.get("commands")).get(words[0]);
			if(command != null && !plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.get("usage").replace("<command>", words[0]));
			}
			tasks.forEach(Runnable::run);
			System.out.print(shown.equals(shown = board.toString()) ? "" : shown);
		}
		plugin.onDisable();
	}
}
