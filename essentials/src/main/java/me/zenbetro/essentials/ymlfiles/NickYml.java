/*
 * Holds nicknames.yml from the plugin's data folder as a YAML configuration that loads when first
 * asked for. getNicks calls reloadNicks on first use, and that load takes the bundled
 * nicknames.yml from the jar, when present, as fallback values. saveNicks persists the current
 * in-memory state to the data-folder file.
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

public class NickYml {
	private File nickYml = null;
	private FileConfiguration nickConfig = null;
	public static JavaPlugin instance;
	
	public NickYml(JavaPlugin instance) {
		NickYml.instance = instance;
	}
	
	public void reloadNicks() {
		// The path is built once and then reused by later reloads and saves.
		if (nickYml == null) { nickYml = new File(Main.getInstance().getDataFolder() + "/nicknames.yml"); }
		this.nickConfig = YamlConfiguration.loadConfiguration(this.nickYml);
		
		InputStream defConfigStream = 
		Main.getInstance().getResource("nicknames.yml");
		// Without a bundled copy, keys missing from the file simply read as absent instead of
		// falling back.
		if (defConfigStream != null) {
		YamlConfiguration defConfig = 
		YamlConfiguration.loadConfiguration(defConfigStream);
		this.nickConfig.setDefaults(defConfig);
		} 
	}
	
	public FileConfiguration getNicks() {
		if (this.nickConfig == null) { reloadNicks(); }
		return this.nickConfig;
	}
	
	public void saveNicks() {
		// Skips saving while neither a configuration nor a path exists, which is the state before
		// the first load.
		if ( (this.nickConfig == null) || (this.nickYml == null) ) { return; }
		try { getNicks().save(this.nickYml); }
		catch (IOException ex) { Main.getInstance().getLogger().log(Level.SEVERE, "Could not save config to " + this.nickYml, ex); }
		}

}
