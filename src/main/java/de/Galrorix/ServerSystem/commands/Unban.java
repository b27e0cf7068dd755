/*
 * Lifts a ban stored in plugins/ServerSystem/bans.yml. A player with serversys.unban names one
 * player; if that player's UUID has a Banned entry, its keys are cleared, the file is saved, and
 * the unban may be announced to everyone online. The YAML file is read again on every call, so the
 * check always uses what is on disk at that moment. Console senders get no reply.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Unban implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			if(p.hasPermission("serversys.unban")) {
				
				File file = new File("plugins/ServerSystem", "bans.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				if(args.length == 1) {
					
					// The name is resolved to an OfflinePlayer, so bans of players who are not
					// online can be lifted too; ban entries are keyed by UUID, not by name.
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
					if(cfg.get("Bans." + target.getUniqueId() + ".Banned") != null) {
						
						cfg.set("Bans." + target.getUniqueId() + ".Banned", null);
						cfg.set("Bans." + target.getUniqueId() + ".Reason", null);
						cfg.set("Bans." + target.getUniqueId() + ".BannedBy", null);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
							// If the save fails, nothing is announced, so nobody is told of an
							// unban that was not written to disk.
							return true;
						}
						
						for(Player user : Bukkit.getOnlinePlayers()) {
							// The flag is tested inside the loop, so when it is false nobody gets
							// a message, not even the sender.
							if (ServerSystem.publicUnbanMessage == true) {
								String message = LanguageManager.getMessage("PlayerUnban");
								message = message.replace("%target%", target.getName());
								message = message.replace("%player%", p.getName());
								user.sendMessage(ServerSystem.prefix + message); // Unban of target was successful.
							}
						}
					} else {
						String message = LanguageManager.getMessage("ThisPlayerIsNotBanned");
						message = message.replace("%target%", args[0]);
						p.sendMessage(ServerSystem.prefix + message); // The player is currently not banned.
					}
				} else {
					p.sendMessage(ServerSystem.prefix + "/unban §b[Player]"); // You forget to add the target (player) to the command.
				}
				
			} else {
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You haven't the permission to do this.
			}
					
		}
		
		return true;
	}

}
