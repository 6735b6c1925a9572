/*
 * Holds economy.yml from the plugin data folder in memory, loading it on first access and using
 * the economy.yml bundled in the plugin jar as defaults for missing keys; changes live only in
 * memory until saveEconomy writes them back.
 */
package me.zenbetro.essentials.ymlfiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import me.zenbetro.essentials.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class EconomyYml {

	private File economyYml = null;
	private FileConfiguration economyConfig = null;
	public  static JavaPlugin instance;
	
	public EconomyYml(JavaPlugin instance) {
		EconomyYml.instance = instance;
	}

	public void reloadEconomy() {
	    if (economyYml == null) {
	    	economyYml = new File(Main.getInstance().getDataFolder() + "/economy.yml");
	    }

	    // Rereading replaces the whole in-memory config, dropping unsaved changes; a missing file
	    // gives an empty config.
	    economyConfig = YamlConfiguration.loadConfiguration(economyYml);

	    InputStream defConfigStream = Main.getInstance().getResource("economy.yml");
	    if (defConfigStream != null) {
	        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);

	        economyConfig.setDefaults(defConfig);
	    }
	}

	public FileConfiguration getEconomy() {
	    if (economyConfig == null) {
	    	reloadEconomy();
	    }
	    return economyConfig;
	}

	public void saveEconomy() {
	    // Does nothing until the file has been loaded at least once, since both fields start null.
	    if (economyConfig == null || economyYml == null) {
	    return;
	    }
	    try {
	        getEconomy().save(economyYml);
	    } catch (IOException ex) {
	        Main.getInstance().getLogger().log(Level.SEVERE, "Could not save config to " + economyYml, ex);
	    }
	}

}
