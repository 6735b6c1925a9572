// Stand-in for a Minecraft server running the Bukkit API: one flat world, its players, the plug-ins it loads from
// their plugin.yml, and the host actions (login, quit, commands, chat, blocks, clicks, damage, ticks) the console drives.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private boolean running = true;

	/** A server that prints every message sent as "[name] text" to out (none when null). */
	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/**
	 * Matches the exact name in any case; Bukkit's getPlayer also accepts the start of an online
	 * player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Fixed, as is getMaxPlayers below; a real server takes both from its settings.
	 */
	public String getMotd() {
		return "A Minecraft Server";
	}

	public int getMaxPlayers() {
		return 20;
	}

	/**
	 * The owner is ignored; Bukkit records it as the inventory's holder.
	 */
	public Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public void shutdown() {
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	public ConsoleCommandSender getConsole() {
		return console;
	}

	public void print(String name, String message) {
		if (out != null) {
			out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
		}
	}

	/** Loads a plug-in jar (or classes folder) the way a server does: plugin.yml's main through a class loader over it, then onEnable. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		// Only the command names are read; Bukkit also registers their aliases and uses their
		// usage and permission entries.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			PluginCommand command = new PluginCommand(name.toString());
			own.put(command.getName(), command);
			commands.put(command.getName().toLowerCase(), command);
		}
		JavaPlugin plugin = loader.loadClass(description.get("main").toString()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, description.get("name").toString(), loader, own);
		plugins.add(plugin);
		// Enabled as soon as it is loaded, with no onLoad call; a Bukkit server loads all plug-ins
		// first and enables them afterwards.
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A player logs in; refused with the kick message unless the login stays ALLOWED, else it joins at the spawn. */
	public Player join(String name, boolean op) {
		Player p = new Player(name, op, world.getSpawnLocation());
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(p));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			p.sendMessage(login.getKickMessage());
			return null;
		}
		players.put(name.toLowerCase(), p);
		PlayerJoinEvent join = pluginManager.callEvent(new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game."));
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return p;
	}

	public void quit(Player p) {
		if (players.get(p.getName().toLowerCase()) != p) {
			return;
		}
		PlayerQuitEvent quit = pluginManager.callEvent(new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game."));
		players.remove(p.getName().toLowerCase());
		if (quit.getQuitMessage() != null) {
			broadcastMessage(quit.getQuitMessage());
		}
	}

	/** A typed line "/label args..." goes to the executor of plugin.yml's command of that name. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// The executor's boolean result is ignored; Bukkit sends the command's usage message
			// when it is false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			System.err.println(e);
		}
	}

	public void chat(Player p, String message) {
		AsyncPlayerChatEvent chat = pluginManager.callEvent(new AsyncPlayerChatEvent(p, message));
		if (!chat.isCancelled()) {
			broadcastMessage(String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
		}
	}

	public void breakBlock(Player p) {
		Block block = p.getTargetBlock(null, 100);
		if (!pluginManager.callEvent(new BlockBreakEvent(p)).isCancelled()) {
			block.setType(Material.AIR);
		}
	}

	public void place(Player p, Material type) {
		Block block = p.getTargetBlock(null, 100).getRelative(BlockFace.UP);
		if (!pluginManager.callEvent(new BlockPlaceEvent(p)).isCancelled()) {
			block.setType(type);
		}
	}

	public void interact(Player p) {
		pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
	}

	public void click(Player p) {
		Inventory open = p.getOpenInventory();
		if (open != null && !pluginManager.callEvent(new InventoryClickEvent(open)).isCancelled()) {
			ItemStack item = open.getItem(0);
			open.setItem(0, null);
			if (item != null) {
				p.getInventory().addItem(item);
			}
		}
	}

	public void hurt(Player p, double damage) {
		if (!pluginManager.callEvent(new EntityDamageEvent(p)).isCancelled()) {
			p.setHealth(Math.max(0, p.getHealth() - damage));
		}
	}

	public void waitSeconds(int seconds) {
		for (int i = 0; i < seconds * 20; i++) {
			scheduler.tick();
		}
	}
}
