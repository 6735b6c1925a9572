/*
 * Checks the build toggle. An operator switches another player's build right off and on again with
 * /build, and /build set false changes the default given to players who join later.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BuildModeTest extends StandInTest {

	@Test
	void aPlayerWithoutBuildModeCannotBreakOrPlaceAndIsTold() {
		Player steve = join("Steve", true);
		Player alex = join("Alex", false);
		// The first /build Alex turns Alex's building off, and the second call below turns it back
		// on.
		type(steve, "/build Alex");
		server.breakBlock(alex);
		server.place(alex, Material.STONE);
		assertTrue(told(alex, "You are not allowed to build."));
		// Both blocks stay unchanged, because the break aimed at the grass at 0,63,0 and the stone
		// placed at 0,64,0 were both refused.
		assertEquals(Material.GRASS, server.getWorld().getBlockAt(0, 63, 0).getType());
		assertEquals(Material.AIR, server.getWorld().getBlockAt(0, 64, 0).getType());
		type(steve, "/build Alex");
		server.breakBlock(alex);
		assertEquals(Material.AIR, server.getWorld().getBlockAt(0, 63, 0).getType());
	}

	@Test
	void theDefaultBuildModeAppliesToNewPlayersWithoutCanbuild() {
		Player steve = join("Steve", true);
		type(steve, "/build set false");
		Player alex = join("Alex", false);
		// Bob joins as an operator, so the false default is expected not to stop him.
		Player bob = join("Bob", true);
		server.breakBlock(alex);
		assertEquals(Material.GRASS, server.getWorld().getBlockAt(0, 63, 0).getType());
		server.breakBlock(bob);
		assertEquals(Material.AIR, server.getWorld().getBlockAt(0, 63, 0).getType());
		assertFalse(told(bob, "You are not allowed to build."));
	}
}
