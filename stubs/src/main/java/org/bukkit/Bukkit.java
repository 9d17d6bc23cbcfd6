// Stands in for the Bukkit API: only the members HorsoriaAnnonceur calls.
package org.bukkit;

public final class Bukkit {
	private Bukkit() {
	}

	/** Sends a message to everyone on the server; the stand-in server prints it marked as a broadcast. */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}
}
