/*
 * Keeps build.yml from the plugin's data folder in memory as a lazily loaded YAML configuration.
 * getBuild loads it on first use through reloadBuild, which layers the build.yml bundled in the
 * plugin jar underneath as defaults. saveBuild writes the in-memory values back to the data-folder
 * file.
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

public class BuildYml {
	private File buildYml = null;
	private FileConfiguration buildConfig = null;
	public static JavaPlugin instance;
	
	public BuildYml(JavaPlugin instance) {
		BuildYml.instance = instance;
	}
	
	public void reloadBuild() {
		if (buildYml == null) { buildYml = new File(Main.getInstance().getDataFolder() + "/build.yml"); }
		// Each reload rereads the file from disk into a fresh configuration, dropping any edits
		// that were not saved first.
		this.buildConfig = YamlConfiguration.loadConfiguration(this.buildYml);
		
		InputStream defConfigStream = 
		Main.getInstance().getResource("build.yml");
		if (defConfigStream != null) {
		YamlConfiguration defConfig = 
		YamlConfiguration.loadConfiguration(defConfigStream);
		this.buildConfig.setDefaults(defConfig);
		} 
	}
	
	public FileConfiguration getBuild() {
		if (this.buildConfig == null) { reloadBuild(); }
		return this.buildConfig;
	}
	
	public void saveBuild() {
		// Until something has been loaded there is nothing to write, so saving before any getBuild
		// or reloadBuild call does nothing.
		if ( (this.buildConfig == null) || (this.buildYml == null) ) { return; }
		// A failed write is logged at SEVERE with the target path, and the method returns normally
		// either way.
		try { getBuild().save(this.buildYml); }
		catch (IOException ex) { Main.getInstance().getLogger().log(Level.SEVERE, "Could not save config to " + this.buildYml, ex); }
		}

}
