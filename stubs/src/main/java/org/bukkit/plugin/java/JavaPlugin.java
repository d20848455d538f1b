// Bukkit API stand-in: saveDefaultConfig reads the config too.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	Config config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins/" + Bukkit.description.get("name"));
	}

	public Logger getLogger() {
		return System.out::println;
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		try {
			if(getDataFolder().mkdirs() || !file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
			config = new Yaml().loadAs(Files.readString(file.toPath()), Config.class);
		}
		catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Null until saveDefaultConfig runs, unlike Bukkit, which loads the file on first call.
	 */
	public Config getConfig() {
		return config;
	}

	public interface Logger {
		void info(String message);
	}

	public static class Config extends java.util.HashMap<String, Object> {
		/**
		 * A value that is not a number throws here; Bukkit gives def.
		 */
		public long getLong(String path, long def) {
			return ((Number) getOrDefault(path, def)).longValue();
		}

		public void set(String path, Object value) {
			put(path, value);
		}

		public void save(File file) throws IOException {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(this));
		}
	}
}
