/*
 * Types the teleport commands as players and checks where each player ends up and what it is told.
 * at() joins a player and parks it on the diagonal x = z at height 64, so players start at
 * distinct known places. assertSame passes only when a command hands over the very Location object
 * it read, and a freshly built Location is compared through toString instead. Request timeouts
 * come from Essentials.Teleport.Tpa_Timeout in the plugin config together with the advanced server
 * clock.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeleportTest extends StandInTest {

	/**
	 * Each call builds a new object, so two calls are never the same object for assertSame.
	 */
	private Location loc(int x) {
		return new Location(server.getWorld(), x, 64, x);
	}

	private Player at(String name, int x) {
		Player p = join(name, true);
		p.teleport(loc(x));
		return p;
	}

	@Test
	void tpTpoTphereTpohereAndTpallMovePlayers() {
		Player alex = at("Alex", 10), steve = at("Steve", 50), kim = at("Kim", 90);
		type(alex, "/tp Steve");
		assertSame(steve.getLocation(), alex.getLocation());
		alex.teleport(loc(20));
		type(alex, "/tpo Kim");
		assertSame(kim.getLocation(), alex.getLocation());
		alex.teleport(loc(30));
		type(alex, "/tphere Steve");
		assertSame(alex.getLocation(), steve.getLocation());
		alex.teleport(loc(40));
		type(alex, "/tpohere Kim");
		assertSame(alex.getLocation(), kim.getLocation());
		alex.teleport(loc(60));
		type(alex, "/tpall");
		assertSame(alex.getLocation(), steve.getLocation());
		assertSame(alex.getLocation(), kim.getLocation());
	}

	@Test
	void tptoggleRefusesTpTphereAndTpaButNotTpo() {
		Player alex = join("Alex", "essentials.tptoggle"), steve = join("Steve", true);
		alex.teleport(loc(40));
		Location home = alex.getLocation();
		type(alex, "/tptoggle");
		// Steve's messages are cleared first so an earlier refusal cannot satisfy the next check,
		// and the command line serves as the failure text.
		for (String line : new String[] { "/tp Alex", "/tphere Alex", "/tpa Alex" }) {
			steve.messages.clear();
			type(steve, line);
			assertTrue(told(steve, "Alex has teleporting disabled."), line);
		}
		assertSame(home, alex.getLocation());
		assertNotSame(home, steve.getLocation());
		// /tpo ignores the toggle and lands Steve on Alex's own Location object.
		type(steve, "/tpo Alex");
		assertSame(home, steve.getLocation());
	}

	@Test
	void tpposMovesWithinTheBoundsOnly() {
		Player alex = join("Alex", true);
		// 99999 is accepted and 100000 refused, so the bound lies between them.
		type(alex, "/tppos 99999 70 -5");
		Location there = alex.getLocation();
		assertEquals(new Location(server.getWorld(), 99999, 70, -5).toString(), there.toString());
		type(alex, "/tppos 100000 70 0");
		assertTrue(told(alex, "Your co-ordinates exceeded the maximum co-ordinates you could teleport to."));
		type(alex, "/tppos ten 70 0");
		assertTrue(told(alex, "You must use numbers instead of words or letters."));
		assertSame(there, alex.getLocation());
	}

	@Test
	void tpaAcceptedMovesTheRequesterToTheTarget() {
		Player ann = at("Ann", 10), bob = at("Bob", 30);
		type(ann, "/tpa Bob");
		type(bob, "/tpaccept");
		assertSame(bob.getLocation(), ann.getLocation());
		assertTrue(told(ann, "Bob accepted your teleport request."));
	}

	@Test
	void tpahereAcceptedMovesTheAccepterToTheRequester() {
		Player cat = at("Cat", 10), dan = at("Dan", 30);
		type(cat, "/tpahere Dan");
		type(dan, "/tpaccept");
		assertSame(cat.getLocation(), dan.getLocation());
	}

	@Test
	void tpdenyMovesNobodyAndEndsTheRequest() {
		Player eve = at("Eve", 10), fay = at("Fay", 30);
		Location e = eve.getLocation(), f = fay.getLocation();
		type(eve, "/tpa Fay");
		type(fay, "/tpdeny");
		assertTrue(told(eve, "Fay denied your teleport request."));
		type(eve, "/tpahere Fay");
		type(fay, "/tpdeny");
		// Both denials ended their requests, so nothing is left to accept.
		type(fay, "/tpaccept");
		assertTrue(told(fay, "There are no current teleportation requests."));
		assertSame(e, eve.getLocation());
		assertSame(f, fay.getLocation());
	}

	@Test
	void aTpaRequestTimesOutAfterTheConfiguredSeconds() {
		Main.getInstance().getConfig().set("Essentials.Teleport.Tpa_Timeout", 3);
		Player gil = at("Gil", 10), hal = at("Hal", 30);
		Location g = gil.getLocation();
		type(gil, "/tpa Hal");
		// With a 3 second timeout there is no timeout message after 3 seconds but there is one
		// after 4, so expiry falls after the configured time and within the next second.
		server.waitSeconds(3);
		assertFalse(told(gil, "timed out"));
		server.waitSeconds(1);
		assertTrue(told(gil, "Your teleport request timed out."));
		type(hal, "/tpaccept");
		assertTrue(told(hal, "There are no current teleportation requests."));
		assertSame(g, gil.getLocation());
		Location h = hal.getLocation();
		type(gil, "/tpahere Hal");
		server.waitSeconds(4);
		// Cleared so the earlier "no requests" reply cannot pass this check.
		hal.messages.clear();
		type(hal, "/tpaccept");
		assertTrue(told(hal, "There are no current teleportation requests."));
		assertSame(h, hal.getLocation());
	}

	@Test
	void eachRequesterKeepsItsOwnTimer() {
		Main.getInstance().getConfig().set("Essentials.Teleport.Tpa_Timeout", 3);
		Player kay = at("Kay", 10), lee = at("Lee", 20), max = at("Max", 30), ned = at("Ned", 40);
		// Timeline: Kay asks at 0 s and Max at 2 s, so at 4 s Kay's request is 4 s old and gone
		// while Max's is only 2 s old.
		type(kay, "/tpa Lee");
		server.waitSeconds(2);
		type(max, "/tpa Ned");
		server.waitSeconds(2);
		assertTrue(told(kay, "Your teleport request timed out."));
		assertFalse(told(max, "timed out"));
		type(kay, "/tpa Lee");
		type(max, "/tpa Ned");
		type(lee, "/tpaccept");
		assertSame(lee.getLocation(), kay.getLocation());
		// At 8 s Max's repeated request is 4 s old and has expired, so Ned has nothing to accept.
		server.waitSeconds(4);
		assertTrue(told(max, "Your teleport request timed out."));
		type(ned, "/tpaccept");
		assertTrue(told(ned, "There are no current teleportation requests."));
	}

	@Test
	void aRequestAlreadyAnsweredOrFromAPlayerWhoLeftIsNoLongerThere() {
		Player oli = at("Oli", 10), pam = at("Pam", 20), quin = at("Quin", 30);
		type(oli, "/tpa Pam");
		type(quin, "/tpa Pam");
		// Pam's accept moves Quin, the later asker, and a second accept finds nothing, so only the
		// newest request per target is kept.
		type(pam, "/tpaccept");
		assertSame(pam.getLocation(), quin.getLocation());
		type(pam, "/tpaccept");
		assertTrue(told(pam, "There are no current teleportation requests."));
		Player rex = at("Rex", 40), sam = at("Sam", 50);
		type(rex, "/tpahere Sam");
		// The request must vanish with Rex when he leaves.
		server.quit(rex);
		type(sam, "/tpdeny");
		assertTrue(told(sam, "There are no current teleportation requests."));
	}

	@Test
	void backSwapsBetweenThePlaceBeforeTheTeleportAndItsTarget() {
		Player ivy = at("Ivy", 10), jon = at("Jon", 30);
		Location before = ivy.getLocation();
		type(ivy, "/back");
		assertTrue(told(ivy, "You have no previous location."));
		type(ivy, "/tp Jon");
		type(ivy, "/back");
		assertSame(before, ivy.getLocation());
		// Each /back swaps the current place with the stored one, so a second /back goes back to
		// Jon.
		type(ivy, "/back");
		assertSame(jon.getLocation(), ivy.getLocation());
	}

	@Test
	void spawnGoesToTheSetSpawnAndBackReturns() {
		Player lia = at("Lia", 10);
		type(lia, "/setspawn");
		lia.teleport(loc(80));
		Location far = lia.getLocation();
		type(lia, "/spawn");
		// The stored spawn comes back as an equal but new Location, hence the toString comparison.
		assertEquals(loc(10).toString(), lia.getLocation().toString());
		type(lia, "/back");
		assertSame(far, lia.getLocation());
		lia.teleport(new Location(server.getWorld(), -0.5, 64, -3.5));
		type(lia, "/setspawn");
		// The reply rounds down: -0.5 and -3.5 give -1 and -4, where an int cast would give 0 and
		// -3.
		assertTrue(told(lia, "Spawn set at -1, 64, -4."));
	}
}
