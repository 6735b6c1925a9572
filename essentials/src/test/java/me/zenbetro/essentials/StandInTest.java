package me.zenbetro.essentials;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with a fresh data folder and enables the plug-in from its plugin.yml, as the console does. */
abstract class StandInTest {

	protected Server server;
	protected ConsoleCommandSender console;

	@BeforeEach
	void startServer() throws Exception {
		// Data from a previous test is removed so each test starts from the default files.
		delete(new File("plugins"));
		server = new Server(null);
		// The plug-in is loaded from the compiled classes, so the tests need a build first.
		server.loadPlugin(new File("target/classes"));
		console = server.getConsole();
	}

	protected Player join(String name, boolean op) {
		return server.join(name, op);
	}

	/**
	 * Joins a non-op player holding exactly the given permissions.
	 */
	protected Player join(String name, String... permissions) {
		Player p = server.join(name, false);
		p.permissions.addAll(List.of(permissions));
		return p;
	}

	protected void type(CommandSender sender, String line) {
		server.dispatch(sender, line);
	}

	/** Whether the sender was sent a line holding the text, colour codes stripped. */
	protected static boolean told(CommandSender sender, String text) {
		for (String message : messages(sender)) {
			// Colour codes are the section sign plus one character, so they are removed before the
			// containment check.
			if (message.replaceAll("\u00a7.", "").contains(text)) {
				return true;
			}
		}
		return false;
	}

	protected static List<String> messages(CommandSender sender) {
		return sender instanceof Player ? ((Player) sender).messages : ((ConsoleCommandSender) sender).messages;
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty directory.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
