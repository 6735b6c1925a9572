// Stand-in for the Bukkit API: the enchantments, each with its maximum level and the items it fits.
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's lookups such as getByName, along with its start levels, item targets and conflict
 * checks.
 */
public class Enchantment {

	private static final List<Enchantment> ALL = new ArrayList<>();
	private static final String ARMOUR = ".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)";
	private static final String SWORD = ".*_SWORD";
	private static final String TOOL = ".*_(SPADE|AXE|PICKAXE)";

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4, ARMOUR);
	public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE", 4, ARMOUR);
	public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL", 4, ".*_BOOTS");
	public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS", 4, ARMOUR);
	public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE", 4, ARMOUR);
	public static final Enchantment OXYGEN = new Enchantment("OXYGEN", 3, ".*_HELMET");
	public static final Enchantment WATER_WORKER = new Enchantment("WATER_WORKER", 1, ".*_HELMET");
	public static final Enchantment THORNS = new Enchantment("THORNS", 3, ARMOUR);
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5, SWORD);
	public static final Enchantment DAMAGE_UNDEAD = new Enchantment("DAMAGE_UNDEAD", 5, SWORD);
	public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment("DAMAGE_ARTHROPODS", 5, SWORD);
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2, SWORD);
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2, SWORD);
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS", 3, SWORD);
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", 5, TOOL);
	public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH", 1, TOOL);
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3, ARMOUR + "|" + SWORD + "|" + TOOL + "|BOW|FISHING_ROD");
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS", 3, TOOL);
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5, "BOW");
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2, "BOW");
	public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", 1, "BOW");
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1, "BOW");
	public static final Enchantment LUCK = new Enchantment("LUCK", 3, "FISHING_ROD");
	public static final Enchantment LURE = new Enchantment("LURE", 3, "FISHING_ROD");

	private final String name;
	private final int maxLevel;
	private final String items;

	private Enchantment(String name, int maxLevel, String items) {
		this.name = name;
		this.maxLevel = maxLevel;
		this.items = items;
		ALL.add(this);
	}

	public static Enchantment[] values() {
		return ALL.toArray(new Enchantment[0]);
	}

	public String getName() {
		return name;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * Decides only by a pattern on the material's name, whereas Bukkit goes by the enchantment's
	 * item target.
	 */
	public boolean canEnchantItem(ItemStack item) {
		return item.getType().name().matches(items);
	}

	@Override
	public String toString() {
		return name;
	}
}
