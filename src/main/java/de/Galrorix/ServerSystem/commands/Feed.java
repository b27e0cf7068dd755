/*
 * Fills the food level to 20 for the sender, or for the online player named in the single
 * argument. A level of 20 is treated as full, so a player who is already full only gets a notice.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Non-players are refused before the permission test, because the code below casts the sender
    // to Player.
    if(!(sender instanceof Player))
    {
      sender.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("WhenSenderNotPlayer"));
      return true;
    }
    Player p = (Player)sender;
    if(!p.hasPermission("serversys.feed"))
    {
      p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      return true;
    }
    if(args.length == 0)
    {
      if(p.getFoodLevel() == 20)
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayerDoNotHaveToFeed"));
      }
      else
      {
        p.setFoodLevel(20);
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayerFeeded"));
      }
    }
    else if(1 == args.length)
    {
      // getPlayerExact needs the full name, so a partial name counts as not online. A count above
      // one matches neither branch and sends nothing.
      Player pp = Bukkit.getPlayerExact(args[0]);
      if(pp != null)
      {
        if(pp.getFoodLevel() == 20)
        {
          p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("TargetPlayerDoNotHaveToFeed"));
        }
        else
        {
          // Both sides are told: the target sees who fed them through %player%, and the sender
          // gets a confirmation.
          pp.setFoodLevel(20);
          String fs = LanguageManager.getMessage("PlayerFeededFrom_Target");
          fs = fs.replace("%player%", p.getName());
          pp.sendMessage(ServerSystem.prefix + fs);
          p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("PlayerFeededFrom_Sender"));
        }
      }
      else
      {
        String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
        fs = fs.replace("%player%", args[0]);
        p.sendMessage(ServerSystem.prefix + fs);
      }
    }return true;
  }
}
