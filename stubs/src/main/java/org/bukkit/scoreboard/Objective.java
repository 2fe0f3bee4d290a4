/* Stand-in for the Bukkit server API, not the real one: a titled set of scored entries. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private String displayName;
	private DisplaySlot displaySlot;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	/**
	 * Other objectives keep this slot too; Bukkit clears it from them.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry))
			scores.put(entry, new Score());
		return scores.get(entry);
	}

	Map<String, Score> getScores() {
		return scores;
	}

	/** The entries as a sidebar shows them: highest score on top. */
	public List<String> getLines() {
		List<String> lines = new ArrayList<String>(scores.keySet());
		lines.sort((a, b) -> Integer.compare(scores.get(b).getScore(), scores.get(a).getScore()));
		return lines;
	}
}
