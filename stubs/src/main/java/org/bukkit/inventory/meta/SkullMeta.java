/* Stand-in for the Bukkit server API, not the real one: the meta of a head, with the player who owns it. */
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta {

	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Objects.hashCode(owner);
	}
}
