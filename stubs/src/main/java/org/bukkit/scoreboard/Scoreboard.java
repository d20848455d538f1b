// Bukkit API stand-in: one objective.
package org.bukkit.scoreboard;

public class Scoreboard {
	Objective objective;

	/**
	 * Ignores name; Bukkit looks the objective up by it.
	 */
	public Objective getObjective(String name) {
		return objective;
	}

	public Objective registerNewObjective(String name, String criteria) {
		return objective = new Objective();
	}

	public void resetScores(String entry) {
		objective.remove(entry);
	}

	@Override
	public String toString() {
		return objective == null ? "" : objective.keySet().stream().sorted((a, b) -> objective.get(b) - objective.get(a))
				.reduce(objective.displayName + "\n", (shown, entry) -> shown + entry + "\n").replaceAll("\u00a7.", "");
	}
}
