// Stand-in for the Bukkit API: one flat world (GRASS at y=63 over DIRT and STONE, AIR above).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	private final Map<String, Material> changed = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long time;
	private boolean storm;
	private boolean thundering;
	private boolean pvp = true;
	private Location spawn;

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0.5, 64, 0.5);
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material type = changed.get(x + "," + y + "," + z);
		if (type != null) {
			return type;
		}
		return y > 63 || y < 0 ? Material.AIR : y == 63 ? Material.GRASS : y >= 60 ? Material.DIRT : Material.STONE;
	}

	public void setType(int x, int y, int z, Material type) {
		changed.put(x + "," + y + "," + z, type);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return addEntity(new Entity(type, location));
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public Entity strikeLightning(Location location) {
		return spawnEntity(location, EntityType.LIGHTNING);
	}

	/**
	 * Only sets blocks within power of the centre to air; Bukkit's explosion also hurts nearby
	 * entities.
	 */
	public boolean createExplosion(Location location, float power) {
		Block centre = location.getBlock();
		int r = (int) power;
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					if (x * x + y * y + z * z <= power * power) {
						setType(centre.getX() + x, centre.getY() + y, centre.getZ() + z, Material.AIR);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Grows a straight log column capped by one leaves block; Bukkit grows a whole tree with a
	 * leaf canopy.
	 */
	public boolean generateTree(Location location, TreeType type) {
		Block base = location.getBlock();
		Material ground = getType(base.getX(), base.getY() - 1, base.getZ());
		if (ground != Material.GRASS && ground != Material.DIRT) {
			return false;
		}
		for (int y = 0; y < type.height; y++) {
			setType(base.getX(), base.getY() + y, base.getZ(), Material.LOG);
		}
		setType(base.getX(), base.getY() + type.height, base.getZ(), Material.LEAVES);
		return true;
	}
}
