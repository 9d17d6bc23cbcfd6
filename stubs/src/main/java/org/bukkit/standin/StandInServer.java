// Stands in for a Minecraft server, doing only the host's part for HorsoriaAnnonceur: it loads the
// plug-in from its plugin.yml, enables it, hands it the commands typed on standard input (showing
// the usage when its executor returns false) and, at the end of input, disables it. What players
// receive and what is broadcast is printed in UTF-8.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
	/** The commands that the loaded plugin.yml declares, by lower-case name. */
	public static final Map<String, PluginCommand> commands = new HashMap<>();

	private StandInServer() {
	}

	/**
	 * Arguments: the plug-in jar or classes folder, then the operators' names. Each input line is
	 * "NAME /command ARGS..." typed by the player NAME, or "/command ARGS..." typed at the console.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		List<String> operators = Arrays.asList(args).subList(1, args.length);
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		commands.clear();
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if (declared != null) {
			for (Object name : declared.keySet()) {
				commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.onEnable();

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			boolean atConsole = words[0].startsWith("/");
			CommandSender sender = atConsole ? new Sender("console", true)
					: new OnlinePlayer(words[0], operators.contains(words[0]));
			int at = atConsole ? 0 : 1;
			String label = at < words.length ? words[at].replaceFirst("^/", "") : "";
			PluginCommand command = commands.get(label.toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command: /" + label);
			} else if (!command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length))) {
				sender.sendMessage("Usage: /" + command.getName());
			}
		}
		plugin.onDisable();
	}

	/** The console, or a player: operators have every permission, others none. */
	private static class Sender implements CommandSender {
		private final String name;
		private final boolean operator;

		Sender(String name, boolean operator) {
			this.name = name;
			this.operator = operator;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return operator;
		}

		public String getName() {
			return name;
		}
	}

	private static final class OnlinePlayer extends Sender implements Player {
		OnlinePlayer(String name, boolean operator) {
			super(name, operator);
		}
	}
}
