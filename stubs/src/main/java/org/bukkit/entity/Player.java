// Stand-in for the Bukkit API: a player on the stand-in server, an entity that types commands and keeps what it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private final boolean op;
	private String displayName;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private int level;
	private boolean allowFlight;
	private boolean flying;
	private float walkSpeed = 0.2F;
	private float flySpeed = 0.1F;
	private int fireTicks;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(27, "Ender Chest");
	private Inventory openInventory;
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
		displayName = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print(name, message);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return 20;
	}

	/**
	 * Any value is kept; Bukkit throws unless health is between 0 and the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying = flying && allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * No check against getAllowFlight; Bukkit throws when flight is not allowed.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float speed) {
		walkSpeed = checkSpeed(speed);
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float speed) {
		flySpeed = checkSpeed(speed);
	}

	private static float checkSpeed(float speed) {
		if (speed < -1 || speed > 1) {
			throw new IllegalArgumentException(speed + " is not between -1 and 1");
		}
		return speed;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Always slot 0; Bukkit gives the item in the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * Location and force are ignored; each call opens a new 10-slot inventory.
	 */
	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory(10, "Crafting"));
	}

	/**
	 * Sends the reason as a chat message and calls no kick event; Bukkit fires PlayerKickEvent and
	 * disconnects the player.
	 */
	public void kickPlayer(String reason) {
		sendMessage(reason);
		Bukkit.getServer().quit(this);
	}

	public void hidePlayer(Player player) {
		if (!equals(player)) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public Set<Player> getHiddenPlayers() {
		return hidden;
	}

	/**
	 * Looks straight down from eye height and ignores transparent; Bukkit follows the player's
	 * line of sight.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Block block = getLocation().getBlock();
		int eyes = (int) Math.floor(getLocation().getY() + 1.62);
		for (int y = eyes; y >= eyes - maxDistance && y >= 0; y--) {
			block = getWorld().getBlockAt(block.getX(), y, block.getZ());
			if (block.getType() != Material.AIR) {
				break;
			}
		}
		return block;
	}

	/** A server knows a player by name: the same player after a rejoin, though a new object. */
	@Override
	public boolean equals(Object other) {
		return other instanceof Player && ((Player) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	public Fireball launchProjectile(Class<Fireball> projectile) {
		return getWorld().addEntity(new Fireball(getLocation()));
	}
}
