/* Stand-in for the Bukkit server API, not the real one: the enabled plugins and the listeners they registered. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * Plugins and one priority-sorted handler list shared by every event type; Bukkit's PluginManager
 * is an interface.
 */
public class PluginManager {

	private static class Handler {
		final EventPriority priority;
		final Listener listener;
		final Method method;

		Handler(EventPriority priority, Listener listener, Method method) {
			this.priority = priority;
			this.listener = listener;
			this.method = method;
		}
	}

	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins)
			if (plugin.getDescription().getName().equals(name))
				return plugin;
		return null;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		if (plugins.remove(plugin))
			plugin.onDisable();
	}

	/** Each @EventHandler method gets the events of its parameter's type, LOWEST priority first. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1)
				handlers.add(new Handler(annotation.priority(), listener, method));
		}
		handlers.sort(Comparator.comparing(handler -> handler.priority));
	}

	public void callEvent(Object event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					// A handler's exception skips the remaining handlers and reaches the caller; a
					// server logs it and goes on.
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
