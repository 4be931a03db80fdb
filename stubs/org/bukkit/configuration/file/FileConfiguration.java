// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, Object> defaults = new HashMap<String, Object>();
	private final Options options = new Options();

	public void load(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				// Keeps only top-level keys as read, where Bukkit's configuration also reaches
				// nested values by dotted paths.
				values.putAll(read);
			}
		}
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public boolean getBoolean(String path) {
		Object value = values.get(path);
		if (!(value instanceof Boolean)) {
			value = defaults.get(path);
		}
		return value instanceof Boolean && (Boolean) value;
	}

	/** Only saving writes the header, and nothing here saves. */
	public static class Options {

		public Options header(String header) {
			return this;
		}
	}
}
