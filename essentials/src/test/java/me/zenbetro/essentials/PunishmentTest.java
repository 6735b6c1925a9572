/*
 * Checks maintenance, bans, mutes, kicks and shutdown. Timed punishments store an end time in
 * seconds under Essentials.Ban.<name>.End or Essentials.Mute.<name>.End in Main's other
 * configuration, with -1 for a permanent one. Several tests move that time into the past to make a
 * punishment expire without waiting.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PunishmentTest extends StandInTest {

	/**
	 * Returns the configuration Main keeps in memory, so values set here reach the plugin at once
	 * without touching disk.
	 */
	private static FileConfiguration other() {
		return Main.getInstance().other.getOther();
	}

	@Test
	void maintenanceKicksAndRefusesAllButTheBypass() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		Player carl = join("Carl", "essentials.maintenance.bypass");
		type(console, "/maintenance");
		// The console turns maintenance on, which kicks every player who is neither an operator
		// nor holds the bypass permission.
		assertNull(server.getPlayer("Alex"));
		assertTrue(told(alex, "Server is currently under maintenance"));
		assertNotNull(server.getPlayer("Steve"));
		assertNotNull(server.getPlayer("Carl"));
		// A refused join returns null instead of a player.
		assertNull(join("Alex", false));
		type(steve, "/maintenance");
		assertNotNull(join("Alex", false));
		assertTrue(told(carl, "Alex has joined the game."));
	}

	@Test
	void banKicksAndRefusesUntilPardoned() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		type(steve, "/ban Alex perm griefing");
		assertTrue(told(alex, "You were banned for: griefing"));
		assertNull(server.getPlayer("Alex"));
		assertEquals(-1, other().getLong("Essentials.Ban.Alex.End"));
		assertNull(join("Alex", false));
		type(steve, "/pardon Alex");
		assertNotNull(join("Alex", false));
		type(steve, "/pardon Alex");
		assertTrue(told(steve, "Alex is not banned."));
	}

	/**
	 * Each row gives a command, a time with its unit letter and the expected length in seconds;
	 * for example 3w is 3 × 7 × 86400 = 1814400.
	 */
	@ParameterizedTest
	@CsvSource({ "ban, 3s, 3", "ban, 3m, 180", "ban, 3h, 10800", "ban, 3d, 259200", "ban, 3w, 1814400",
			"mute, 3s, 3", "mute, 3m, 180", "mute, 3h, 10800", "mute, 3d, 259200", "mute, 3w, 1814400" })
	void timedPunishmentsEndThatManySecondsLater(String command, String time, long seconds) {
		Player steve = join("Steve", true);
		join("Alex", false);
		long now = System.currentTimeMillis() / 1000;
		type(steve, "/" + command + " Alex " + time + " spam");
		long end = other().getLong("Essentials." + (command.equals("ban") ? "Ban" : "Mute") + ".Alex.End");
		// The one second of slack covers the clock ticking between reading now and running the
		// command.
		assertTrue(end >= now + seconds && end <= now + seconds + 1, end - now + " seconds");
	}

	@Test
	void aTimeThatIsNoNumberBansAndMutesNobody() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		// xd and xh have no number before the unit, so both commands are refused and nothing is
		// stored.
		type(steve, "/ban Alex xd griefing");
		type(steve, "/mute Alex xh spam");
		assertTrue(told(steve, "You must use numbers instead of letters or words."));
		assertNotNull(server.getPlayer("Alex"));
		assertFalse(told(alex, "You were"));
		assertFalse(other().contains("Essentials.Ban.Alex") || other().contains("Essentials.Mute.Alex"));
	}

	@Test
	void anEndedBanIsLiftedAtLogin() {
		Player steve = join("Steve", true);
		join("Alex", false);
		type(steve, "/ban Alex 1h spam");
		assertNull(join("Alex", false));
		// Setting the end to one second ago makes the ban expire, and the next login must both let
		// Alex in and delete the entry.
		other().set("Essentials.Ban.Alex.End", System.currentTimeMillis() / 1000 - 1);
		assertNotNull(join("Alex", false));
		assertFalse(other().contains("Essentials.Ban.Alex"));
	}

	@Test
	void aMutedPlayersChatIsCancelledUntilTheEndOrUnmute() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		type(steve, "/mute Alex 1h spam");
		server.chat(alex, "first");
		assertTrue(told(alex, "You were muted for: spam"));
		assertFalse(told(steve, "first"));
		// Once the mute's end has passed, chat goes through again; a perm mute then blocks it
		// until /unmute.
		other().set("Essentials.Mute.Alex.End", System.currentTimeMillis() / 1000 - 1);
		server.chat(alex, "second");
		assertTrue(told(steve, "second"));
		type(steve, "/mute Alex perm spam");
		server.chat(alex, "third");
		assertFalse(told(steve, "third"));
		type(steve, "/unmute Alex");
		server.chat(alex, "fourth");
		assertTrue(told(steve, "fourth"));
	}

	@Test
	void kickAndKickAllRemovePlayersWithTheReason() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		// A kick from the console works, and the reason is every word after the name.
		type(console, "/kick Alex be nice");
		assertTrue(told(alex, "You were kicked for: be nice"));
		assertTrue(told(steve, "Alex was kicked for be nice"));
		assertNull(server.getPlayer("Alex"));
		Player bob = join("Bob", false);
		join("Carl", false);
		type(steve, "/kickall");
		assertTrue(told(bob, "You were kicked by Steve."));
		// /kickall removes every player except the sender.
		assertEquals(1, server.getOnlinePlayers().length);
	}

	@Test
	void shutdownKicksEveryoneAndStopsTheServer() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		type(steve, "/shutdown");
		assertTrue(told(alex, "Server has been shutdown."));
		assertTrue(told(steve, "Server has been shutdown."));
		assertEquals(0, server.getOnlinePlayers().length);
		assertFalse(server.isRunning());
	}
}
