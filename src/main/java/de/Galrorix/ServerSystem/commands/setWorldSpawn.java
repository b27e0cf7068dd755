package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for the set-world-spawn command: it sets the spawn of the sender's current world.
 */
public class setWorldSpawn implements CommandExecutor {
	
	// Sets the world spawn to standing point of the player.
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("serversys.setworldspawn")) {
			p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm")); // You haven't the permission for this.
			return true;
		}
		// Block coordinates are used, so the position is floored to whole blocks (x = -3.4 becomes
		// -4). The player's facing direction is not stored.
		p.getWorld().setSpawnLocation(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
		String message = LanguageManager.getMessage("PlayerSetTheWorldSpawnpoint");
		message = message.replace("%worldname%", p.getWorld().getName());
		p.sendMessage(ServerSystem.prefix + message); // You have been set the worldspawn to %worldname%.
		return true;
	}

}
