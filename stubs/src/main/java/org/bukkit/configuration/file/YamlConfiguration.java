// Stand-in for the Bukkit API: a configuration read from YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws out of here; Bukkit logs it and returns an empty configuration.
		Object data = new Yaml().load(stream);
		if (data instanceof Map) {
			load(config, "", (Map<?, ?>) data);
		}
		return config;
	}

	private static void load(YamlConfiguration config, String prefix, Map<?, ?> map) {
		for (Map.Entry<?, ?> e : map.entrySet()) {
			String path = prefix + e.getKey();
			if (e.getValue() instanceof Map) {
				load(config, path + ".", (Map<?, ?>) e.getValue());
			} else {
				config.set(path, e.getValue());
			}
		}
	}
}
