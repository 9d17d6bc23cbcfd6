// Stands in for the Bukkit API: only the members HorsoriaAnnonceur calls.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.standin.StandInServer;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		return StandInServer.commands.get(name.toLowerCase());
	}
}
