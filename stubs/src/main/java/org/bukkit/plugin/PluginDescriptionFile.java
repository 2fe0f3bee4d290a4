/* Stand-in for the Bukkit server API, not the real one: what a plugin.yml declares. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * A missing name or main key gives null here, whereas Bukkit refuses such a plugin.yml.
 */
public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public List<String> getSoftDepend() {
		return yaml.containsKey("softdepend") ? (List<String>) yaml.get("softdepend") : Collections.<String>emptyList();
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		return yaml.containsKey("commands") ? ((Map<String, Object>) yaml.get("commands")).keySet() : Collections.<String>emptySet();
	}
}
