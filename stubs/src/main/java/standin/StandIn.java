// Stand-in for a Minecraft server's console: loads the plug-in jar named on the command line, enables it, then
// reads lines from standard input until EOF (see README) and prints what each player and the console are sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Reads commands from standard input until end of input or until the server stops running, splits
 * each line on runs of spaces, and acts on its first word. Server-wide commands (join, console,
 * spawn, wait) come first; any other line names a player, and its second word picks the action. A
 * runtime error only skips its own line, and plug-ins are disabled once input ends.
 */
public class StandIn {

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.loadPlugin(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) {
			try {
				run(server, line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("[console] Could not run \"" + line + "\": " + e);
			}
		}
		server.disablePlugins();
	}

	private static void run(Server server, String[] w) {
		World world = server.getWorld();
		String rest = String.join(" ", Arrays.copyOfRange(w, 1, w.length));
		switch (w[0]) {
		case "":
			return;
		case "join":
			server.join(w[1], w.length > 2 && w[2].equals("op"));
			return;
		case "console":
			server.dispatch(server.getConsole(), rest);
			return;
		case "spawn":
			for (int i = 0; i < Integer.parseInt(w[2]); i++) {
				world.spawnEntity(world.getSpawnLocation(), EntityType.valueOf(w[1].toUpperCase()));
			}
			return;
		case "wait":
			server.waitSeconds(Integer.parseInt(w[1]));
			return;
		default:
		}
		Player p = server.getPlayer(w[w[0].equals("quit") || w[0].equals("grant") ? 1 : 0]);
		if (p == null) {
			System.out.println("[console] No such player online.");
		} else if (w[0].equals("quit")) {
			server.quit(p);
		} else if (w[0].equals("grant")) {
			p.permissions.add(w[2]);
		} else if (w[1].startsWith("/")) {
			server.dispatch(p, rest);
		} else if (w[1].equals("chat")) {
			server.chat(p, rest.substring(5));
		} else if (w[1].equals("break")) {
			server.breakBlock(p);
		} else if (w[1].equals("place")) {
			server.place(p, Material.valueOf(w[2].toUpperCase()));
		} else if (w[1].equals("interact")) {
			server.interact(p);
		} else if (w[1].equals("click")) {
			server.click(p);
		} else if (w[1].equals("hurt")) {
			server.hurt(p, Double.parseDouble(w[2]));
		} else if (w[1].equals("move")) {
			p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
		} else if (w[1].equals("flying")) {
			p.setFlying(p.getAllowFlight() && !p.isFlying());
		} else if (w[1].equals("hunger")) {
			p.setFoodLevel(Math.max(0, p.getFoodLevel() - Integer.parseInt(w[2])));
		} else if (w[1].equals("wear")) {
			p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability() + Integer.parseInt(w[2])));
		} else if (w[1].equals("state")) {
			state(p, world);
		} else {
			System.out.println("[console] Unknown line.");
		}
	}

	private static void state(Player p, World world) {
		StringBuilder hidden = new StringBuilder();
		for (Player h : p.getHiddenPlayers()) {
			if (h != null) {
				hidden.append(h.getName()).append(' ');
			}
		}
		Block target = p.getTargetBlock(null, 100);
		Bukkit.getServer().print("state", p.getName() + " at " + p.getLocation() + ", " + p.getGameMode() + ", health " + p.getHealth()
				+ ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", allow flight " + p.getAllowFlight() + ", flying " + p.isFlying()
				+ ", walk speed " + p.getWalkSpeed() + ", fly speed " + p.getFlySpeed() + ", fire ticks " + p.getFireTicks()
				+ ", display name " + p.getDisplayName());
		Bukkit.getServer().print("state", p.getName() + " holds " + p.getItemInHand() + ", helmet " + p.getInventory().getHelmet()
				+ ", " + p.getInventory() + ", open inventory " + p.getOpenInventory() + ", cannot see [" + hidden.toString().trim()
				+ "], targets " + target.getType() + " at " + target.getX() + ", " + target.getY() + ", " + target.getZ());
		Bukkit.getServer().print("state", world.getName() + " time " + world.getTime() + ", storm " + world.hasStorm() + ", thundering "
				+ world.isThundering() + ", pvp " + world.getPVP() + ", spawn " + world.getSpawnLocation() + ", entities " + world.getEntities().size());
	}
}
