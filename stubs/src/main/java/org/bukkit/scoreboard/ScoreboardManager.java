/* Stand-in for the Bukkit server API, not the real one: hands out new scoreboards. */
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
