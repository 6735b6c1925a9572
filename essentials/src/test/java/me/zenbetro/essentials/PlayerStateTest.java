/*
 * Checks commands that change a player's state: game mode, flight, speed, health, food, fire, god
 * mode and death. Each is tried on oneself and, where allowed, on another player.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlayerStateTest extends StandInTest {

	@Test
	void gameModeCommandsChangeOwnAndOtherModes() {
		Player alex = join("Alex", true), steve = join("Steve", false);
		type(alex, "/gmc");
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		type(alex, "/gma Steve");
		assertEquals(GameMode.ADVENTURE, steve.getGameMode());
		assertTrue(told(steve, "Gamemode changed to adventure by Alex."));
		type(alex, "/gms");
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		// The long forms take the player first and the mode letter second.
		type(alex, "/gamemode Steve c");
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		type(alex, "/gm Steve s");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		// A name that is not online is answered with an offline message.
		type(alex, "/gmc Nobody");
		assertTrue(told(alex, "Nobody is not online."));
	}

	@Test
	void flyTogglesAllowFlightForSelfAndAnother() {
		Player alex = join("Alex", true), steve = join("Steve", false);
		// /fly toggles, so a second call on the same player turns flight off.
		type(alex, "/fly");
		assertTrue(alex.getAllowFlight());
		type(alex, "/fly");
		assertFalse(alex.getAllowFlight());
		type(alex, "/fly Steve");
		assertTrue(steve.getAllowFlight());
		assertTrue(told(steve, "Alex has enabled your flight."));
		assertTrue(told(alex, "You enabled Steve's flight."));
		type(alex, "/fly Steve");
		assertFalse(steve.getAllowFlight());
		assertTrue(told(steve, "Alex has disabled your flight."));
	}

	@Test
	void speedSetsWalkSpeedOrFlySpeedWhenFlying() {
		Player alex = join("Alex", true);
		// The speed is divided by 10, so 5 gives a walk speed of 0.5.
		type(alex, "/speed 5");
		assertEquals(0.5F, alex.getWalkSpeed());
		alex.setAllowFlight(true);
		alex.setFlying(true);
		// While flying, 10 sets the fly speed to 1 and the walk speed keeps its 0.5.
		type(alex, "/speed 10");
		assertEquals(1F, alex.getFlySpeed());
		assertEquals(0.5F, alex.getWalkSpeed());
	}

	@Test
	void healAndFeedRestoreAnotherPlayer() {
		Player alex = join("Alex", false), op = join("Op", true);
		// 20 - 6 leaves 14 health before the heal.
		server.hurt(alex, 6);
		alex.setFoodLevel(3);
		alex.setFireTicks(100);
		type(op, "/heal Alex");
		assertEquals(20, alex.getHealth());
		assertEquals(20, alex.getFoodLevel());
		assertEquals(0, alex.getFireTicks());
		assertTrue(told(alex, "You have been healed by Op."));
		alex.setFoodLevel(3);
		type(op, "/feed Alex");
		assertEquals(20, alex.getFoodLevel());
	}

	@Test
	void godModeBlocksDamageUntilToggledOff() {
		Player gus = join("Gus", true);
		type(gus, "/god");
		// God mode cancels the 5 damage; once it is off, 20 - 5 leaves 15.
		server.hurt(gus, 5);
		assertEquals(20, gus.getHealth());
		type(gus, "/god");
		server.hurt(gus, 5);
		assertEquals(15, gus.getHealth());
	}

	@Test
	void killAndSuicideLeaveNoHealth() {
		Player alex = join("Alex", true), steve = join("Steve", false);
		type(alex, "/kill Steve");
		assertEquals(0, steve.getHealth());
		assertTrue(told(steve, "Alex has killed you."));
		type(alex, "/suicide");
		assertEquals(0, alex.getHealth());
	}

	@Test
	void speedRefusesValuesOutsideOneToTenAndWords() {
		Player alex = join("Alex", true);
		for (String bad : new String[] { "11", "0" }) {
			// Messages are cleared on each pass so the check sees only the reply to this value.
			alex.messages.clear();
			type(alex, "/speed " + bad);
			assertTrue(told(alex, "The speed must be between 1 and 10."), bad);
		}
		type(alex, "/speed fast");
		assertTrue(told(alex, "You must use numbers instead of words or letters."));
		// 0.2 is the walk speed a player joins with, so none of the refused values changed it.
		assertEquals(0.2F, alex.getWalkSpeed());
	}

	@Test
	void healAndFlyOnOthersNeedTheOthersPermission() {
		// Sam holds the heal and fly permissions but not the ones for other players, so Other
		// keeps 14 health and stays unable to fly.
		Player sam = join("Sam", "essentials.heal", "essentials.fly"), other = join("Other", false);
		server.hurt(other, 6);
		type(sam, "/heal Other");
		assertTrue(told(sam, "You do not have permission to do this."));
		assertEquals(14, other.getHealth());
		type(sam, "/fly Other");
		assertFalse(other.getAllowFlight());
	}
}
