// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();

	/** Creates the main class that plugin.yml names, with its data folder in pluginsFolder. */
	public Plugin[] loadPlugins(File pluginsFolder) {
		// Reads plugin.yml from the class path, not from jars in the folder as Bukkit does.
		try (InputStream in = PluginManager.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			Map<String, Object> description = new Yaml().load(in);
			Plugin plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
			return new Plugin[] { plugin };
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** A handler that throws is reported and the others still run. */
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// The priority is never read, so handlers do not run in Bukkit's order.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
