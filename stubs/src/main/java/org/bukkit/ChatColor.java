// Bukkit API stand-in.
package org.bukkit;

public interface ChatColor {
	String BLUE = "\u00a79", RED = "\u00a7c";
}
