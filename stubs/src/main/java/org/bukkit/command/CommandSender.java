/* Stand-in for the Bukkit server API, not the real one: whoever sends a command. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean isOp();

	/** No permissions are granted here, so a permission falls back to op. */
	boolean hasPermission(String permission);
}
