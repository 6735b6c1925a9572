/*
 * Checks coin balances, payments, config reloading and the compass position message through typed
 * commands. Balances are read back from economy.yml on disk each time, so every assertion also
 * proves that the command saved its change.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class EconomyTest extends StandInTest {

	/**
	 * Loads the file fresh on each call instead of using the plugin's in-memory copy.
	 */
	private static long coins(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Essentials/economy.yml")).getLong("Essentials.Coins." + name);
	}

	@Test
	void coinsAreShownChangedAndKeptInEconomyYml() {
		Player steve = join("Steve", true);
		join("Alex", false);
		type(steve, "/coins");
		// New players start with 100 coins.
		assertTrue(told(steve, "You have 100 coins."));
		type(steve, "/coins Alex add 50");
		// 100 + 50 = 150, and taking away 20 below leaves 130.
		assertEquals(150, coins("Alex"));
		type(steve, "/coins Alex remove 20");
		assertEquals(130, coins("Alex"));
		type(steve, "/coins Alex add ten");
		assertTrue(told(steve, "You must use numbers instead of letters or words."));
		type(steve, "/coins Alex set 7");
		type(steve, "/coins Alex");
		assertTrue(told(steve, "Alex has 7 coins."));
		assertEquals(7, coins("Alex"));
	}

	@Test
	void payMovesCoinsButNotMoreThanThePayerHas() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", "essentials.economy.pay");
		type(alex, "/pay Steve 30");
		assertEquals(70, coins("Alex"));
		assertEquals(130, coins("Steve"));
		assertTrue(told(steve, "Alex payed you 30 coins."));
		// After paying 30, Alex holds 70, so 71 is one more than Alex has and is refused; the word
		// and zero cases below also leave the balance at 70.
		type(alex, "/pay Steve 71");
		assertTrue(told(alex, "You do not have enough to pay Steve 71."));
		type(alex, "/pay Steve ten");
		assertTrue(told(alex, "You must use numbers instead of letters or words."));
		type(alex, "/pay Steve 0");
		assertTrue(told(alex, "The amount must be greater than 0."));
		assertEquals(70, coins("Alex"));
	}

	@Test
	void reloadReadsTheFilesEditedOnDisk() throws Exception {
		Player steve = join("Steve", true);
		Path config = Path.of("plugins/Essentials/config.yml");
		// Edits the join message in config.yml and writes a one-warp list to warps.yml on disk, so
		// only /reloadconfigs can bring them into play.
		Files.writeString(config, Files.readString(config).replace("has joined the game.", "arrived."));
		Files.writeString(Path.of("plugins/Essentials/warps.yml"), "Essentials:\n  WarpList:\n  - mine\n");
		type(steve, "/reloadconfigs");
		assertTrue(told(steve, "All config files saved and reloaded."));
		Player alex = join("Alex", false);
		assertTrue(told(alex, "Alex arrived."));
		type(steve, "/warp");
		assertTrue(told(steve, "mine"));
	}

	@Test
	void aCompassTellsThePlayerItsPosition() {
		Player steve = join("Steve", true);
		server.interact(steve);
		// With an empty hand, the interaction sends no position.
		assertFalse(told(steve, "X: "));
		steve.setItemInHand(new ItemStack(Material.COMPASS));
		server.interact(steve);
		assertTrue(told(steve, "X: 0, Y: 64, Z: 0 in the world - world"));
	}
}
