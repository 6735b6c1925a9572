// Stand-in for the Bukkit API: a player's 36 slots (slot 0 held) and its armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public ItemStack getHelmet() {
		return armour[3];
	}

	public void setHelmet(ItemStack helmet) {
		armour[3] = helmet;
	}
}
