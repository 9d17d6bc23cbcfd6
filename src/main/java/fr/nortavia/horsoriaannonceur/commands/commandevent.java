/*
 * Turns /annonce into server-wide announcements for players holding
 * horsoriaannonceur.command.admin. onCommand branches on the number of arguments. Zero shows the
 * help page or a refusal notice to the caller alone, one picks a fixed broadcast by keyword, and
 * two or more are joined into free text that is broadcast to everyone. Only players are handled,
 * and every player call of annonce returns true.
 */
package fr.nortavia.horsoriaannonceur.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /annonce: a help page with no arguments, fixed broadcasts for one keyword, and free text
 * for two or more words.
 */
public class commandevent implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders such as the console skip everything below, because the permission
		// checks and the player name are read from a Player.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// If this executor is bound to a command with another name, control falls through to
			// return false.
			if (cmd.getName().equalsIgnoreCase("annonce"))
			{
				// With no arguments the same page as /annonce help is shown, so either form lists
				// the subcommands, while non-admins only get the refusal notice.
				if (args.length == 0)
				{
					if (player.hasPermission("horsoriaannonceur.command.admin"))
					{
						// § codes are Minecraft chat formatting: §6§l is bold gold, and §e§m is
						// yellow strikethrough, which turns the dashes into a solid bar.
						player.sendMessage("             §6§l* §e§lHorsoria Annonceur §6§l*");
						player.sendMessage("§e§m------------------------------------");
						player.sendMessage("");
						player.sendMessage("§a/annonce help §8- §7Montre cette page d'aide");
						player.sendMessage("§a/annonce event §8- §7Fais une annonce event");
						player.sendMessage("§a/annonce promo §8- §7Fais une annonce promotons sur la boutique");
						player.sendMessage("§a/annonce stop §8- §7Fais une annonce d'arret du serveur");
						player.sendMessage("§a/annonce [Message] §8- §7Fais une annonce avec ton message");
						player.sendMessage("");
						player.sendMessage("§e§m------------------------------------");
					}
					else
					{
						player.sendMessage("             §6§l* §e§lHorsoria Annonceur §6§l*");
						player.sendMessage("§e§m------------------------------------");
						player.sendMessage("");
						player.sendMessage("§cCe plugin est réservé aux admins du serveur !");
						player.sendMessage("");
						player.sendMessage("§e§m------------------------------------");
					}
				}
				// The keyword tests are separate ifs rather than else-if, but case-insensitive
				// matching lets only one fire. An unknown single word, such as /annonce bonjour,
				// matches none and is not broadcast, because free text needs two or more words.
				if (args.length == 1)
				{
					if (args[0].equalsIgnoreCase("help"))
					{
						if (player.hasPermission("horsoriaannonceur.command.admin"))
						{
							player.sendMessage("             §6§l* §e§lHorsoria Annonceur §6§l*");
							player.sendMessage("§e§m------------------------------------");
							player.sendMessage("");
							player.sendMessage("§a/annonce help §8- §7Montre cette page d'aide");
							player.sendMessage("§a/annonce event §8- §7Fais une annonce event");
							player.sendMessage("§a/annonce promo §8- §7Fais une annonce promotons sur la boutique");
							player.sendMessage("§a/annonce stop §8- §7Fais une annonce d'arret du serveur");
							player.sendMessage("§a/annonce [Message] §8- §7Fais une annonce avec ton message");
							player.sendMessage("");
							player.sendMessage("§e§m------------------------------------");
						}
						else
						{
							player.sendMessage("             §6§l* §e§lHorsoria Annonceur §6§l*");
							player.sendMessage("§e§m------------------------------------");
							player.sendMessage("");
							player.sendMessage("§cCe plugin est réservé aux admins du serveur !");
							player.sendMessage("");
							player.sendMessage("§e§m------------------------------------");
						}
					}
			        if (args[0].equalsIgnoreCase("reload") ) {
			        	player.sendMessage("§6[Horsoria Annonceur] §eLe plugin a ete reload !");
			        }
			        // Non-admins typing event, stop or promo get no message at all, and the method
			        // still returns true, so Bukkit prints no usage text.
			        if (args[0].equalsIgnoreCase("event") && player.hasPermission("horsoriaannonceur.command.admin") )
			        {
			        	// broadcastMessage sends to every online player, so these lines reach the
			        	// whole server rather than just the caller.
			        	Bukkit.broadcastMessage("§d§m------------------------------------");
			        	Bukkit.broadcastMessage("");
			        	Bukkit.broadcastMessage("§7»  §5" + player.getName() + " §dvient d'annoncer qu'un");
			        	Bukkit.broadcastMessage("§7»  §5Event §dest en train de se preparer");
			        	Bukkit.broadcastMessage("§7»  §dSi tu veux participer fais §5/goevent");
			        	Bukkit.broadcastMessage("");
			        	Bukkit.broadcastMessage("§d§m------------------------------------");
			        }			        
			        // Unlike the event notice, this one does not include the caller's name.
			        if (args[0].equalsIgnoreCase("stop") && player.hasPermission("horsoriaannonceur.command.admin"))
			        {
			        	Bukkit.broadcastMessage("§e§m------------------------------------");
			        	Bukkit.broadcastMessage("");
			        	Bukkit.broadcastMessage("§7»  §6Le serveur §eva etre stoppe dans quelques minutes");
			        	Bukkit.broadcastMessage("§7»  §eVous allez etre redirige au §6lobby");
			        	Bukkit.broadcastMessage("");
			        	Bukkit.broadcastMessage("§e§m------------------------------------");
			        }
			        if (args[0].equalsIgnoreCase("promo") && player.hasPermission("horsoriaannonceur.command.admin"))
			        {
			        	Bukkit.broadcastMessage("§e§m------------------------------------");
			        	Bukkit.broadcastMessage("");
			        	Bukkit.broadcastMessage("§7»  §6Des promotions sont disponible pendant une");
			        	Bukkit.broadcastMessage("§7»  §eduree limite sur la §6boutique §edu serveur !");
			        	Bukkit.broadcastMessage("§7»  §eFais §6/site §epour y acceder");
			        	Bukkit.broadcastMessage("");
			        	Bukkit.broadcastMessage("§e§m------------------------------------");
			        }
				}
		        // Joins all arguments, each followed by a space: /annonce Bonjour a tous yields bc
		        // = "Bonjour a tous ". Keywords get no special treatment here, so /annonce event
		        // demain is broadcast as plain text.
		        if (args.length >= 2 && player.hasPermission("horsoriaannonceur.command.admin"))
		        {
		        	String bc = "";
                	for (String part : args)
                	{
                		bc += part + " ";
                	}

                	Bukkit.broadcastMessage("§e§m------------------------------------");
                	Bukkit.broadcastMessage("");
                	Bukkit.broadcastMessage("§7»  §6" + player.getName() + " §evient de faire une annonce:");
                	Bukkit.broadcastMessage("");
                	Bukkit.broadcastMessage("§7»  §6" + bc);
                	Bukkit.broadcastMessage("");
                	Bukkit.broadcastMessage("§e§m------------------------------------");
		        }
				// Reached for every argument count, including refused or unmatched input, so
				// Bukkit never shows the usage text to a player who typed annonce.
				return true;
			}
		}
		
		// Any other sender gets false, which makes Bukkit also send it the command's usage text.
		return false;
	}

}
