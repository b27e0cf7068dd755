/*
 * Toggles a player's AFK state: a permitted player is added to or removed from the shared static
 * afk list. The matching localized message, with %player% replaced by the player's name, is
 * broadcast to the whole server.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Afk implements CommandExecutor
{
  /**
   * Shared by every caller through the class; being in the list is the AFK flag, and contains and
   * remove rely on Player equality.
   */
  public static ArrayList<Player> afk = new ArrayList<>();

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(sender instanceof Player)
    {
      Player p = (Player)sender;
      if(!p.hasPermission("serversys.afk"))
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      }
      else
      {
        // A second call undoes the first: a player already in the list leaves AFK.
        if(afk.contains(p))
        {
          afk.remove(p);
          String FinalString = LanguageManager.getMessage("PlayerIsNotLongerAfk");
          FinalString = FinalString.replace("%player%", p.getName());
          Bukkit.broadcastMessage(ServerSystem.prefix + FinalString);
        }
        else
        {
          afk.add(p);
          String FinalString = LanguageManager.getMessage("PlayerIsAfk");
          FinalString = FinalString.replace("%player%", p.getName());
          Bukkit.broadcastMessage(ServerSystem.prefix + FinalString);
        }
      }
    }

    return true;
  }
}
