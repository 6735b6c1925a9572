/*
 * Wraps other.yml in the plugin's data folder as an in-memory YAML configuration. getOther loads
 * it lazily via reloadOther, which also attaches the jar's bundled other.yml as defaults.
 * saveOther writes it back.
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

public class OtherYml {
	private File otherYml = null;
	private FileConfiguration otherConfig = null;
	public static JavaPlugin instance;
	
	public OtherYml(JavaPlugin instance) {
		OtherYml.instance = instance;
	}
	
	public void reloadOther() {
		if (otherYml == null) { otherYml = new File(Main.getInstance().getDataFolder() + "/other.yml"); }
		// Reloading replaces the whole configuration object, so anyone holding the old one from
		// getOther keeps reading stale values.
		this.otherConfig = YamlConfiguration.loadConfiguration(this.otherYml);
		
		InputStream defConfigStream = 
		Main.getInstance().getResource("other.yml");
		if (defConfigStream != null) {
		YamlConfiguration defConfig = 
		YamlConfiguration.loadConfiguration(defConfigStream);
		this.otherConfig.setDefaults(defConfig);
		} 
	}
	
	public FileConfiguration getOther() {
		if (this.otherConfig == null) { reloadOther(); }
		return this.otherConfig;
	}
	
	public void saveOther() {
		// Calling this before any load returns silently, because both fields are still null.
		if ( (this.otherConfig == null) || (this.otherYml == null) ) { return; }
		// An IOException is logged with the file path instead of being thrown.
		try { getOther().save(this.otherYml); }
		catch (IOException ex) { Main.getInstance().getLogger().log(Level.SEVERE, "Could not save config to " + this.otherYml, ex); }
		}

}
