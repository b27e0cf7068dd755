/*
 * Teleports a named online player to block height -1 at the column they stand in, keeping their
 * world. It then tells both the sender and the target. The troll menu's bedrock item reaches this
 * through performCommand, so this permission check also applies to clicks in the menu.
 */
package de.Galrorix.ServerSystem.commands.troll;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Underground implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(!p.hasPermission("serversys.underground")) {
				p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
				return true;
			}
			
			// Exactly one argument is accepted. Zero or more than one prints the same usage line.
			if(args.length == 0) {
				p.sendMessage(ServerSystem.prefix + "§4/underground [Player]");
				return true;
			} else {
				if(args.length > 1) {
					p.sendMessage(ServerSystem.prefix + "§4/underground [Player]");
					return true;
				} else {
					// Unlike getPlayerExact in ChatEvent, getPlayer may match a partial name.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						int PosX = target.getLocation().getBlockX();
						int PosZ = target.getLocation().getBlockZ();
						// The block coordinates are floored integers and yaw and pitch are not
						// passed. For example, x=12.7, z=-3.2 gives a Location of (12, -1, -4)
						// facing the default direction.
						Location loc = new Location(target.getWorld(), PosX, -1, PosZ);
						target.teleport(loc);
						String fs = LanguageManager.getMessage("PlayerTeleportedUnderWorld_Sender");
						fs = fs.replace("%player%", target.getName());
						p.sendMessage(ServerSystem.prefix + fs);
						target.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayerTeleportedUnderWorld_Target"));
						return true;
					} else {
						String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
						fs = fs.replace("%player%", args[0]);
						p.sendMessage(ServerSystem.prefix + fs);
						return true;
					}
				}
			}
		} else {
			// Returning false makes Bukkit print the command's usage message to the non-player
			// sender.
			return false;
		}
	}

}
