/*
 * Checks that the plugin starts from its plugin.yml and creates its files, and that player
 * commands refuse the console and players without permission.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StartTest extends StandInTest {

	@Test
	void everyCommandHasAnExecutorAndTheFilesHoldTheDefaults() throws Exception {
		Map<?, ?> description;
		// Reads plugin.yml from target/classes, the same folder StandInTest loads the plugin from.
		try (InputStream in = new FileInputStream("target/classes/plugin.yml")) {
			description = new Yaml().load(in);
		}
		assertEquals("me.zenbetro.essentials.Main", description.get("main"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			// Every command named in plugin.yml must have an executor set once the plugin is
			// enabled, so a command without one fails here by name.
			assertNotNull(server.getCommand(name.toString()).getExecutor(), name + " has no executor");
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Essentials/config.yml"));
		assertEquals(120, config.getInt("Essentials.Teleport.Tpa_Timeout"));
		assertEquals("&7Welcome to the server!", config.getString("Essentials.Motd.Line.1"));
		assertEquals(100, config.getInt("Essentials.Economy.Starting_Amount"));
		// These five data files must exist right after enabling.
		for (String file : new String[] { "nicknames", "build", "other", "warps", "economy" }) {
			assertTrue(new File("plugins/Essentials/" + file + ".yml").exists(), file);
		}
	}

	@Test
	void thePlayerCommandsRefuseTheConsoleAndPlayersWithoutPermission() {
		Player alex = join("Alex", false);
		type(console, "/gmc");
		assertTrue(told(console, "The console cannot run this command."));
		type(alex, "/gmc");
		assertTrue(told(alex, "You do not have permission to do this."));
		// The refused /gmc leaves Alex in survival.
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
	}
}
