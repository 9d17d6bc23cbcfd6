/*
 * Binds the annonce command to commandevent on enable, and prints two status lines to standard
 * output on both enable and disable.
 */
package fr.nortavia.horsoriaannonceur;

import fr.nortavia.horsoriaannonceur.commands.commandevent;

import org.bukkit.plugin.java.JavaPlugin;

public class HorsoriaAnnonceur extends JavaPlugin {
	public void onEnable() {
		
		System.out.println("[Horsoria Annonceur] Plugin ON");
		System.out.println("[Horsoria Annonceur] Plugin pour le serveur Horsoria");
		// The command must be declared in plugin.yml, or getCommand returns null here.
		getCommand("annonce").setExecutor(new commandevent());
		
	}	
	public void onDisable() {
		
		System.out.println("[HorsoriaAnnonceur] Plugin OFF");
		System.out.println("[HorsoriaAnnonceur] Plugin pour le serveur Horsoria");
		
	}
}
