// Stand-in for the Bukkit API: a click in an open inventory; cancelled, nothing moves.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

	private final Inventory inventory;

	public InventoryClickEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
