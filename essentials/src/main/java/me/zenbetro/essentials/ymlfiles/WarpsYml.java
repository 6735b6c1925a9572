/*
 * Loads warps.yml from the plugin's data folder into a YAML configuration on first access and
 * keeps it in memory. getWarps triggers reloadWarps when needed, which backs the file with the
 * jar's bundled warps.yml as defaults. saveWarps flushes the configuration back to the same file.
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

public class WarpsYml {
	private File warpYml = null;
	private FileConfiguration warpConfig = null;
	public static JavaPlugin instance;
	
	public WarpsYml(JavaPlugin instance) {
		WarpsYml.instance = instance;
	}
	
	public void reloadWarps() {
		if (warpYml == null) { warpYml = new File(Main.getInstance().getDataFolder() + "/warps.yml"); }
		// Every reload discards the current configuration and parses the file again.
		this.warpConfig = YamlConfiguration.loadConfiguration(this.warpYml);
		
		InputStream defConfigStream = 
		Main.getInstance().getResource("warps.yml");
		// Bundled defaults answer reads of keys the data-folder file lacks.
		if (defConfigStream != null) {
		YamlConfiguration defConfig = 
		YamlConfiguration.loadConfiguration(defConfigStream);
		this.warpConfig.setDefaults(defConfig);
		} 
	}
	
	public FileConfiguration getWarps() {
		if (this.warpConfig == null) { reloadWarps(); }
		return this.warpConfig;
	}
	
	public void saveWarps() {
		// With no prior load both fields are null and the save is skipped.
		if ( (this.warpConfig == null) || (this.warpYml == null) ) { return; }
		// Write failures are logged at SEVERE and not rethrown.
		try { getWarps().save(this.warpYml); }
		catch (IOException ex) { Main.getInstance().getLogger().log(Level.SEVERE, "Could not save config to " + this.warpYml, ex); }
		}

}
