// Stand-in for the Bukkit API: an item of some type, amount and durability, with its enchantments and meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Has no equals, getAmount or setAmount, unlike Bukkit's ItemStack, so stacks compare by identity.
 */
public class ItemStack {

	private final Material type;
	private final int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public void addEnchantment(Enchantment ench, int level) {
		if (!ench.canEnchantItem(this) || level < 1 || level > ench.getMaxLevel()) {
			throw new IllegalArgumentException(ench.getName() + " " + level + " does not fit " + type);
		}
		enchantments.put(ench, level);
	}

	public boolean containsEnchantment(Enchantment ench) {
		return enchantments.containsKey(ench);
	}

	public int removeEnchantment(Enchantment ench) {
		Integer level = enchantments.remove(ench);
		return level == null ? 0 : level;
	}

	/**
	 * Returns one shared meta, so edits stick without setItemMeta, whereas Bukkit returns a copy
	 * each time.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		}
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability != 0 ? " durability " + durability : "") + (enchantments.isEmpty() ? "" : " " + enchantments) + (meta != null ? " " + meta : "");
	}
}
