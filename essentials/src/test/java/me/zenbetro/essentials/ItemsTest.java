/*
 * Checks item commands by typing them and comparing inventories, held items and open views with
 * expected text. The toString output of inventories and items is what gets compared, so its exact
 * layout, item order and enchantment order are part of each expectation.
 */
package me.zenbetro.essentials;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ItemsTest extends StandInTest {

	/**
	 * The reply expected for any item name that cannot be matched.
	 */
	private static final String NO_ITEM = "That item does not exist, if you are using ids please use the item name, but use a _ instead of a space.";

	@Test
	void giveAddsTheNamedItem() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		type(steve, "/give Alex diamond 5");
		assertEquals("Inventory [DIAMOND x5]", alex.getInventory().toString());
		assertTrue(told(steve, "You gave 5 diamond to Alex.") && told(alex, "You were given 5 diamond from Steve."));
		// dirt_block is not an item name, so nothing is added and the five diamonds given earlier
		// stay.
		type(steve, "/give Alex dirt_block");
		assertTrue(told(steve, NO_ITEM));
		assertEquals("Inventory [DIAMOND x5]", alex.getInventory().toString());
	}

	@Test
	void enchantAddsRemovesAndFullyEnchants() {
		Player steve = join("Steve", true);
		steve.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		type(steve, "/enchant add DAMAGE_ALL 5");
		assertEquals("DIAMOND_SWORD x1 {DAMAGE_ALL=5}", steve.getItemInHand().toString());
		type(steve, "/enchant remove DAMAGE_ALL");
		assertEquals("DIAMOND_SWORD x1", steve.getItemInHand().toString());
		// "all" puts each sword enchantment on at its top level, listed in this order.
		type(steve, "/enchant add all");
		assertEquals("DIAMOND_SWORD x1 {DAMAGE_ALL=5, FIRE_ASPECT=2, DURABILITY=3, KNOCKBACK=2, LOOT_BONUS_MOBS=2}", steve.getItemInHand().toString());
		assertTrue(told(steve, "You have fully enchanted your sword."));
	}

	@Test
	void enchantRefusesWrongItemsLevelsAndNames() {
		Player steve = join("Steve", true);
		steve.setItemInHand(new ItemStack(Material.BOW));
		// A bow cannot take DAMAGE_ALL, ARROW_DAMAGE above its top level is refused with the
		// combined message, and SHARPNESS is not a Bukkit enchantment name, so the bow ends with
		// no enchantments.
		type(steve, "/enchant add DAMAGE_ALL 1");
		assertTrue(told(steve, "You cannot enchant BOW with DAMAGE_ALL."));
		type(steve, "/enchant add ARROW_DAMAGE 9");
		assertTrue(told(steve, "Either the enchantment you used does not exist or the level you inputted is incorrect"));
		type(steve, "/enchant add SHARPNESS 1");
		assertTrue(told(steve, "You must use an enchant that exists."));
		assertEquals("BOW x1", steve.getItemInHand().toString());
	}

	@Test
	void repairResetsDurabilityButNotAir() {
		Player steve = join("Steve", true);
		// An empty hand holds AIR, which is refused.
		type(steve, "/repair");
		assertTrue(told(steve, "You cannot repair AIR."));
		// The damage of 120 on the axe must be reset to 0.
		steve.setItemInHand(new ItemStack(Material.IRON_AXE, 1, (short) 120));
		type(steve, "/repair");
		assertEquals(0, steve.getItemInHand().getDurability());
	}

	@Test
	void hatSwapsHandAndHelmet() {
		Player steve = join("Steve", true);
		steve.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		steve.setItemInHand(new ItemStack(Material.DIAMOND_HELMET));
		type(steve, "/hat");
		assertEquals(Material.DIAMOND_HELMET, steve.getInventory().getHelmet().getType());
		assertEquals(Material.IRON_HELMET, steve.getItemInHand().getType());
	}

	@Test
	void xpGiveSetAndRemoveNotBelowZero() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		type(steve, "/xp give Alex 5");
		type(steve, "/xp give Alex 5");
		assertEquals(10, alex.getLevel());
		type(steve, "/xp set Alex 7");
		// 5 + 5 = 10, then setting gives 7 and taking away 3 gives 4; removing 9 from 4 stops at
		// 0, and the sender is told.
		type(steve, "/xp remove Alex 3");
		assertEquals(4, alex.getLevel());
		type(steve, "/xp remove Alex 9");
		assertEquals(0, alex.getLevel());
		assertTrue(told(steve, "The experience level must be above 0."));
	}

	@Test
	void clearinvEmptiesAnothersInventory() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		alex.getInventory().addItem(new ItemStack(Material.DIAMOND), new ItemStack(Material.COMPASS));
		type(steve, "/clearinv Alex");
		assertEquals("Inventory []", alex.getInventory().toString());
	}

	@Test
	void invseeShowsTheItemsAndRefusesClicks() {
		Player steve = join("Steve", true), alex = join("Alex", false);
		alex.getInventory().addItem(new ItemStack(Material.DIAMOND));
		alex.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		type(steve, "/invsee Alex");
		// The view title carries a colour code before InvSee, and the view lists the armour as
		// well as the stored item.
		String shown = "\u00a73InvSee [DIAMOND x1, IRON_HELMET x1]";
		assertEquals(shown, steve.getOpenInventory().toString());
		// A click changes neither the view nor Steve's own empty inventory.
		server.click(steve);
		assertEquals(shown, steve.getOpenInventory().toString());
		assertEquals("Inventory []", steve.getInventory().toString());
		Player carl = join("Carl", true), bob = join("Bob", false);
		bob.getInventory().addItem(new ItemStack(Material.STONE));
		// Carl's look at Bob opens its own view and leaves Steve's still showing Alex's items.
		type(carl, "/invsee Bob");
		assertEquals(shown, steve.getOpenInventory().toString());
	}

	@Test
	void chestAndWorkbenchOpen() {
		Player steve = join("Steve", true);
		type(steve, "/chest");
		assertSame(steve.getEnderChest(), steve.getOpenInventory());
		type(steve, "/workbench");
		assertEquals("Crafting", steve.getOpenInventory().getName());
	}

	@Test
	void skullOfTheNamedPlayer() {
		Player steve = join("Steve", true);
		type(steve, "/skull Notch");
		// The pattern leaves the middle open for whatever the skull's toString adds between the
		// name and the owner.
		assertTrue(steve.getInventory().toString().matches("Inventory \\[SKULL_ITEM x1 named Notch.* of Notch\\]"));
	}
}
