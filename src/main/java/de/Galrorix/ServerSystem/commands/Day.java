/*
 * Sets the time of the world the sending player is in to 6000 and reports the change with
 * %worldname% replaced; other worlds keep their time.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Console and other non-player senders get the WhenSenderNotPlayer message, since there is no
    // world to take from them.
    if(!(sender instanceof Player))
    {
      sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
      return true;
    }
    Player p = (Player)sender;
    if(p.hasPermission("serversys.day"))
    {
      p.getWorld().setTime(6000L);
      String fs = LanguageManager.getMessage("TimeChangedToDay");
      fs = fs.replace("%worldname%", p.getWorld().getName());
      p.sendMessage(ServerSystem.prefix + fs);
    }
    else
    {
      p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
    }
    return true;
  }
}
