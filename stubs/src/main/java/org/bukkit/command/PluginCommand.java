// Stand-in for the Bukkit API: a plug-in's command and the executor it hands it to.
package org.bukkit.command;

public class PluginCommand extends Command {

	/**
	 * Null until set, whereas Bukkit starts it at the owning plugin.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
