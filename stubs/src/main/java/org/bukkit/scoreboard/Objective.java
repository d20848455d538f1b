// Bukkit API stand-in.
package org.bukkit.scoreboard;

public class Objective extends java.util.HashMap<String, Integer> {
	String displayName;

	/**
	 * Empty; Bukkit removes it from its scoreboard.
	 */
	public void unregister() {
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
	}

	public Score getScore(String entry) {
		return score -> put(entry, score);
	}

	public interface Score {
		void setScore(int score);
	}
}
