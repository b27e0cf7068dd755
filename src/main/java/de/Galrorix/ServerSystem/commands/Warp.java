/*
 * Manages warps through WarpManager for players with serversys.warp. /warp set or create plus a
 * name stores a warp, and /warp remove or delete plus a name deletes one. Any other first word
 * teleports to that warp unless exactly two arguments were given. Creating and deleting each need
 * a further permission, wrong argument counts get a usage line, and some paths fall through to the
 * general help at the end.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.Manager.WarpManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		if(!p.hasPermission("serversys.warp")) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You don't have permission for this.
			return true;
		}
		
		// With two arguments only set/create and remove/delete are acted on. Any other first word,
		// as in /warp hub extra, reaches the help text below instead of teleporting.
		if(args.length == 2) {
			
			if(args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("create")) {
				if(!p.hasPermission("serversys.createwarp")) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // you don't have permission for this.
					return true;
				}
				if(WarpManager.isWarpExist(args[1])) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WarpIsAlreadyExist")); // This warp is already exist.
				} else {
					try {
						WarpManager.setWarpPoint(p, args[1]);
						String message = LanguageManager.getMessage("WarpSuccessfullyCreated");
						message = message.replace("%warpname%", args[1]);
						p.sendMessage(ServerSystem.prefix + message); // Warp was created ('%warpname%').
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			// The set/create branch above does not return, so it falls through here and then to
			// the final check, where its keyword keeps the help text from printing.
			if(args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")) {
				if(!p.hasPermission("serversys.deletewarp")) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You don't have permission for this.
					return true;
				}
				if(WarpManager.isWarpExist(args[1])) {
					try {
						WarpManager.deleteWarp(p, args[1]);
						String message = LanguageManager.getMessage("WarpDeleted");
						message = message.replace("%warpname%", args[1]);
						p.sendMessage(ServerSystem.prefix + message); // Warp was deleted. (%warpname%)
					} catch(Exception e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WarpIsNotExist")); // This warp is not exist.
				}
				return true;
			}
		} else if(args.length > 0) {
			if(args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("create")) {
				if(!p.hasPermission("serversys.createwarp")) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You don't have permission for this.
					return true;
				}
				p.sendMessage(ServerSystem.prefix + "§4Use: /warp set [Warpname]");
			} else if(!args[0].equalsIgnoreCase("remove") && !args[0].equalsIgnoreCase("delete")) {
				if(WarpManager.isWarpExist(args[0])) {
					WarpManager.teleportToWarp(p, args[0]);
					String message = LanguageManager.getMessage("PlayerTeleportToWarp");
					message = message.replace("%warpname%", args[0]);
					p.sendMessage(ServerSystem.prefix + message); // Player was teleport to warp. (%warpname%)
					return true;
				} else {
					// An unknown name does not return, so the help text at the end is also sent
					// after this message.
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WarpIsNotExist")); // This warp is not exist.
				}
			}
			if(args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")) {
				if(!p.hasPermission("serversys.deletewarp")) {
					p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You don't have permission for this.
					return true;
				}
				p.sendMessage(ServerSystem.prefix + "§4Use: /warp remove§9(or delete)§4 [Warpname]");
				return true;
			}
		}
		
		// Help is printed when there are no arguments or when the first word is not one of the
		// four keywords.
		if(args.length == 0 || (!args[0].equalsIgnoreCase("remove") && !args[0].equalsIgnoreCase("delete") && !args[0].equalsIgnoreCase("set") && !args[0].equalsIgnoreCase("create"))) {
			p.sendMessage("§4Please use:");
			p.sendMessage("§e/warp §lremove(or delete)§r§e to delete a warp.");
			p.sendMessage("§e/warp §lset(or create)§r§e to create a warp.");
		}
		
		return true;
	}

}
