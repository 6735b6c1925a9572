/*
 * Runs the world commands as a player and checks the world's state afterwards: time, weather, PvP,
 * blocks, trees, fire, spawned entities, lightning and clearlag. entities() lists the world's
 * entity types in the world's own order, and the expected lists never include a joined player.
 * Config keys set through Main.getInstance().getConfig() switch behaviour within a test.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class WorldTest extends StandInTest {

	private World world() {
		return server.getWorld();
	}

	private String entities() {
		return world().getEntities().stream().map(Entity::getType).toList().toString();
	}

	@Test
	void timeIsReadSetAndAdded() {
		Player steve = join("Steve", true);
		type(steve, "/time");
		assertTrue(told(steve, "The worlds current time in ticks is 0."));
		type(steve, "/time set 1000");
		type(steve, "/time add 500");
		// Setting 1000 and adding 500 gives 1500, after which /day sets 0 and /night sets 13000.
		assertEquals(1500, world().getTime());
		type(steve, "/day");
		assertEquals(0, world().getTime());
		type(steve, "/night");
		assertEquals(13000, world().getTime());
		type(steve, "/time set abc");
		assertTrue(told(steve, "You must use numbers instead of words or letters."));
		assertEquals(13000, world().getTime());
	}

	@Test
	void weatherCommandsSetStormAndSun() {
		Player steve = join("Steve", true);
		type(steve, "/storm");
		assertTrue(world().hasStorm() && world().isThundering());
		type(steve, "/sun");
		assertFalse(world().hasStorm() || world().isThundering());
		type(steve, "/weather storm");
		// An unknown weather is refused with the usage line and leaves the storm from the previous
		// command.
		type(steve, "/weather hail");
		assertTrue(told(steve, "Usage | /weather <sun:storm>"));
		assertTrue(world().hasStorm() && world().isThundering());
	}

	@Test
	void pvpToggles() {
		Player steve = join("Steve", true);
		type(steve, "/pvp");
		// PvP starts on, so the first /pvp turns it off.
		assertFalse(world().getPVP());
		assertTrue(told(steve, "PvP has been disabled in world."));
		type(steve, "/pvp");
		assertTrue(world().getPVP());
	}

	@Test
	void breakRemovesTheTargetedBlock() {
		type(join("Steve", true), "/break");
		assertEquals(Material.AIR, world().getType(0, 63, 0));
	}

	@Test
	void treesGrowOnGrassLaidOverTheTargetedBlock() {
		Player steve = join("Steve", true);
		world().setType(0, 64, 0, Material.STONE);
		type(steve, "/tree");
		assertEquals(Material.GRASS, world().getType(0, 64, 0));
		// The top logs sit 4 and 8 above the grass at 64, matching the trunk heights in TreeType:
		// 64 + 4 = 68 and 64 + 8 = 72.
		assertEquals(Material.LOG, world().getType(0, 68, 0));
		assertEquals(Material.LEAVES, world().getType(0, 69, 0));
		steve.teleport(new Location(world(), 10.5, 64, 10.5));
		world().setType(10, 64, 10, Material.STONE);
		type(steve, "/bigtree");
		assertEquals(Material.GRASS, world().getType(10, 64, 10));
		assertEquals(Material.LOG, world().getType(10, 72, 10));
	}

	@Test
	void burnAndExtinguish() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		type(steve, "/burn Alex 3");
		// Three seconds at 20 ticks each gives 60 fire ticks.
		assertEquals(60, alex.getFireTicks());
		type(steve, "/extinguish Alex");
		assertEquals(0, alex.getFireTicks());
	}

	@Test
	void explodeBlowsAwayTheGround() {
		type(join("Steve", true), "/explode");
		assertEquals(Material.AIR, world().getType(0, 63, 0));
	}

	@Test
	void fireballAndFireworkAppear() {
		Player steve = join("Steve", true);
		type(steve, "/fireball");
		type(steve, "/firework");
		assertEquals("[FIREBALL, FIREWORK]", entities());
	}

	@Test
	void lightningKillsOnlyWhenConfigured() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		type(steve, "/lightning Alex");
		assertEquals("[LIGHTNING]", entities());
		// By default the strike spawns lightning but leaves health at 20, and only
		// Lightning_Kills_Target drops it to 0.
		assertEquals(20, alex.getHealth());
		Main.getInstance().getConfig().set("Essentials.Lightning_Kills_Target", true);
		type(steve, "/lightning Alex");
		assertEquals(0, alex.getHealth());
	}

	private void spawnMix() {
		Location at = world().getSpawnLocation();
		// Five entities go to the world spawn: two zombies, a cow, a dropped item and a fireball.
		for (EntityType t : new EntityType[] { EntityType.ZOMBIE, EntityType.ZOMBIE, EntityType.COW, EntityType.DROPPED_ITEM, EntityType.FIREBALL }) {
			world().spawnEntity(at, t);
		}
	}

	@Test
	void clearlagRemovesAllButProjectiles() {
		Player steve = join("Steve", true);
		spawnMix();
		type(steve, "/clearlag");
		// The 5 spawned entities minus the kept fireball give 4 cleared.
		assertTrue(told(steve, "4 entities cleared."));
		assertEquals("[FIREBALL]", entities());
	}

	/**
	 * Switching one kind off under Clear_Lag.Entities keeps that kind alongside the fireball,
	 * which stays in every case.
	 */
	@ParameterizedTest
	@CsvSource({ "Hostile, '[ZOMBIE, ZOMBIE, FIREBALL]'", "Passive, '[COW, FIREBALL]'", "Dropped_Items, '[DROPPED_ITEM, FIREBALL]'" })
	void clearlagKeepsAKindSwitchedOff(String kind, String left) {
		Player steve = join("Steve", true);
		Main.getInstance().getConfig().set("Essentials.Clear_Lag.Entities." + kind, false);
		spawnMix();
		type(steve, "/clearlag");
		assertEquals(left, entities());
	}
}
