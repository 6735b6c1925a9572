/*
 * Checks that the warp and home commands write the YAML files under plugins/Essentials and read
 * them back. Warps live in warps.yml as a name list plus coordinates for each name. Homes live in
 * other.yml, keyed by player name, so one player's homes are invisible to another. file() reloads
 * from disk on each call, which is why the tests reload after every change.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WarpsHomesTest extends StandInTest {

	private static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Essentials/" + name + ".yml"));
	}

	private static String last(Player p) {
		// Takes the newest message and strips each section sign together with the character after
		// it, which are the colour codes.
		return p.messages.get(p.messages.size() - 1).replaceAll("\u00a7.", "");
	}

	private void move(Player p, double x, double y, double z) {
		p.teleport(new Location(server.getWorld(), x, y, z));
	}

	private static String at(Player p) {
		Location l = p.getLocation();
		// The casts truncate toward zero, so 12.7 reads as 12 and -3.5 would read as -3.
		return (int) l.getX() + " " + (int) l.getY() + " " + (int) l.getZ();
	}

	@Test
	void setwarpWarpAndDelwarpKeepTheFileAndListInStep() {
		Player alex = join("Alex", true);
		move(alex, 12.7, 65, -3);
		type(alex, "/setwarp shop");
		move(alex, 40, 70, 8);
		type(alex, "/setwarp mine");
		YamlConfiguration warps = file("warps");
		// The list keeps the order of creation, and /warp prints it comma-separated.
		assertEquals(List.of("shop", "mine"), warps.getStringList("Essentials.WarpList"));
		assertEquals(12, warps.getInt("Essentials.Warp.shop.X"));
		type(alex, "/warp");
		assertEquals("shop, mine", last(alex));
		type(alex, "/warp shop");
		assertEquals("12 65 -3", at(alex));
		type(alex, "/delwarp shop");
		warps = file("warps");
		assertEquals(List.of("mine"), warps.getStringList("Essentials.WarpList"));
		assertFalse(warps.contains("Essentials.Warp.shop"));
		type(alex, "/warp");
		assertEquals("mine", last(alex));
		type(alex, "/warp shop");
		assertTrue(told(alex, "That warp does not exist."));
	}

	@Test
	void sethomeHomeAndDelhomeKeepOwnHomesInOtherYml() {
		Player alex = join("Alex", true), steve = join("Steve", true);
		move(alex, 5, 64, 5);
		// Without a name, the home is called home.
		type(alex, "/sethome");
		move(alex, 40, 70, -8);
		type(alex, "/sethome base");
		YamlConfiguration other = file("other");
		assertEquals(List.of("home", "base"), other.getStringList("Essentials.HomeList.Alex"));
		assertEquals(-8, other.getInt("Essentials.Home.Alex.base.Z"));
		type(alex, "/home");
		assertEquals("home, base", last(alex));
		type(alex, "/home home");
		assertEquals("5 64 5", at(alex));
		type(steve, "/home base");
		assertTrue(told(steve, "That home does not exist."));
		type(alex, "/delhome base");
		other = file("other");
		assertEquals(List.of("home"), other.getStringList("Essentials.HomeList.Alex"));
		assertFalse(other.contains("Essentials.Home.Alex.base"));
		type(alex, "/home base");
		assertTrue(told(alex, "That home does not exist."));
	}

	@Test
	void aNamedHomeNeedsTheInfinitePermission() {
		// Sam can set and use homes but lacks the permission for named ones, so nothing is
		// written.
		Player sam = join("Sam", "essentials.home", "essentials.home.set");
		type(sam, "/sethome base");
		assertTrue(told(sam, "You do not have permission to do this."));
		assertFalse(file("other").contains("Essentials.Home.Sam.base"));
	}
}
