/*
 * Stand-in for the Bukkit server API, not the real one: top-level keys and their values, saved to a file
 * in UTF-8. A null key is refused, as on a server.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

	protected final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * A dotted path is one flat key here; Bukkit reads it as nested sections.
	 */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean contains(String path) {
		return values.containsKey(key(path));
	}

	public void set(String path, Object value) {
		key(path);
		if (value == null)
			values.remove(path);
		else
			values.put(path, value);
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	private static String key(String path) {
		if (path == null)
			throw new IllegalArgumentException("A key can't be null");
		return path;
	}
}
