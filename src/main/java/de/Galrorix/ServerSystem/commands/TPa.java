/*
 * Handles teleport requests between players. Naming a player records a request and notifies both
 * sides. accept moves the accepting player to whoever asked and then clears the request. Requests
 * live in this executor's map, keyed by the invited player. Players without permission get no
 * reply, and any argument count other than one gets the usage line.
 */
package de.Galrorix.ServerSystem.commands;

import static de.Galrorix.ServerSystem.Manager.LanguageManager.getMessage;
import static de.Galrorix.ServerSystem.ServerSystem.prefix;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPa implements CommandExecutor {

	// Invited player -> player who sent the request
	public HashMap<Player, Player> players = new HashMap<Player, Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + getMessage("WhenSenderNotPlayer"));
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission("serversys.tpa")) {
			
			if (args.length == 1) {

				// Any casing of accept is taken as acceptance, so that word never reaches the name
				// lookup below.
				if (args[0].equalsIgnoreCase("accept")) {

					if (players.get(p) == null) {
						p.sendMessage(prefix
								+ getMessage("PlayerHasNoTpInvitation"));
						return true;
					}
					Player target = players.get(p);
					// The accepting player moves to the requester's current location, not the
					// other way round.
					p.teleport(target.getLocation());
					String fs = getMessage("TPaAccepted_Sender");

					fs = fs.replace("%player%", target.getName());
					target.sendMessage(prefix + fs);

					String fs1 = getMessage("TPaAccepted_Target");

					fs1 = fs1.replace("%player%", p.getName());
					p.sendMessage(prefix + fs1);

					// Removing the entry means a second accept finds no invitation.
					players.remove(p);

				} else {

					Player target = Bukkit.getPlayerExact(args[0]);

					if (target == null) {

						String fs = getMessage("TargetPlayerIsNotOnline");

						fs = fs.replace("%player%", args[0]);
						p.sendMessage(prefix + fs);

						return true;
					}

					// put replaces any earlier request to the same player, so only the latest
					// requester can be accepted. For example, if A and then B ask C, C is left
					// mapped to B.
					players.put(target, p);

					String fs = getMessage("PlayerSendTargetTpaRequest");

					fs = fs.replace("%player%", target.getName());
					p.sendMessage(prefix + fs);

					String fs1 = getMessage("TargetHasReceivedRequest");

					fs1 = fs1.replace("%player%", p.getName());
					target.sendMessage(prefix + fs1);
				}

			} else {

				p.sendMessage(prefix + "§4Use: /tpa [Player] §lor§r§4 /tpa accept");

			}
			
		}
		
		return true;
	}
	
}
