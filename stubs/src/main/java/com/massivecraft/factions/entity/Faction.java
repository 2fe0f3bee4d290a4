/* Stand-in for the Factions plugin, not the real one: a faction, made on first use, with an id and its stored name. */
package com.massivecraft.factions.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class Faction {

	private static final Map<String, Faction> factions = new LinkedHashMap<String, Faction>();
	/** The faction of every player who joined none. */
	public static final Faction NONE = get("Sans faction");

	private final String id;
	private final String name;

	private Faction(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/** The faction of that name; the first call makes it, with the next free id. */
	public static Faction get(String name) {
		if (!factions.containsKey(name))
			factions.put(name, new Faction(String.valueOf(factions.size()), name));
		return factions.get(name);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
