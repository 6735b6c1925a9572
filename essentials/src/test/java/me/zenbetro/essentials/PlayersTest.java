/*
 * Checks what joining, chatting, nicknames, AFK, vanish and the player list do, including the
 * defaults the plugin writes for a new player.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayersTest extends StandInTest {

	@Test
	void joinAndQuit() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		assertTrue(told(alex, "Please enjoy your stay Alex"));
		assertTrue(told(steve, "Alex has joined the game."));
		// A new player's display name is the real name in the default colour, closed by a reset;
		// joining also records build rights and 100 starting coins on disk.
		assertEquals("\u00a7eAlex\u00a7r", alex.getDisplayName());
		assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/Essentials/build.yml")).getBoolean("Essentials.Build.Alex"));
		assertEquals(100, YamlConfiguration.loadConfiguration(new File("plugins/Essentials/economy.yml")).getInt("Essentials.Coins.Alex"));
		server.quit(alex);
		assertTrue(told(steve, "Alex has left the game."));
	}

	@Test
	void chatIsFormattedWithTheDisplayName() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		server.chat(steve, "100% sure");
		// The % in the message is sent unchanged, so the chat format treats it as text and not as
		// a format sign.
		assertEquals("\u00a76[\u00a7r\u00a7eSteve\u00a7r\u00a76] \u00a74- \u00a7r100% sure", alex.messages.get(alex.messages.size() - 1));
	}

	@Test
	void nicknameIsKeptWithinTheLengthBoundsAndAppliedAtJoin() {
		Player steve = join("Steve", true);
		type(steve, "/nick &aSteveo");
		assertEquals("\u00a7aSteveo\u00a7r", steve.getDisplayName());
		// "ab" has 2 characters and "abcdefghijklmn" has 14, just outside the bounds of 3 and 13.
		type(steve, "/nick ab");
		assertTrue(told(steve, "at least 3 characters"));
		type(steve, "/nick abcdefghijklmn");
		assertTrue(told(steve, "at most 13 characters"));
		server.quit(steve);
		// Joining again must read the stored nickname back from nicknames.yml.
		steve = join("Steve", true);
		assertEquals("\u00a7aSteveo\u00a7r", steve.getDisplayName());
		type(steve, "/nick off");
		assertEquals("\u00a7eSteve\u00a7r", steve.getDisplayName());
		// "off" must remove the key, not keep it with an empty value.
		assertFalse(YamlConfiguration.loadConfiguration(new File("plugins/Essentials/nicknames.yml")).contains("Essentials.Nickname.Steve"));
	}

	@Test
	void afkEndsOnChatAndOnInteraction() {
		Player alex = join("Alex", "essentials.afk");
		type(alex, "/afk");
		assertTrue(told(alex, "Alex is now AFK"));
		server.chat(alex, "back");
		assertTrue(told(alex, "Alex is no longer AFK"));
		alex.messages.clear();
		type(alex, "/afk");
		// Any interaction also ends AFK, not only chat.
		server.interact(alex);
		assertTrue(told(alex, "Alex is no longer AFK"));
	}

	@Test
	void vanishHidesFromOnlineAndLaterPlayers() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		type(steve, "/vanish");
		// Bob joins after the vanish, so hiding must also be applied when a player joins.
		Player bob = join("Bob", false);
		assertTrue(alex.getHiddenPlayers().contains(steve));
		assertTrue(bob.getHiddenPlayers().contains(steve));
		type(steve, "/vanish");
		assertFalse(alex.getHiddenPlayers().contains(steve));
		assertFalse(bob.getHiddenPlayers().contains(steve));
	}

	@Test
	void listShowsTheCountAndDisplayNames() {
		Player steve = join("Steve", true);
		join("Alex", false);
		type(steve, "/list");
		// The count is 2 of a 20-player limit, and the display names are joined by commas.
		assertTrue(told(steve, "There are 2/20 players online."));
		assertTrue(told(steve, "Steve, Alex"));
	}
}
