// Stands in for the Bukkit API: only the members HorsoriaAnnonceur calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
