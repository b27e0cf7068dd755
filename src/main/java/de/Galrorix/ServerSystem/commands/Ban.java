/*
 * Bans the player named in the first argument by writing Banned, Reason and BannedBy under
 * Bans.<uuid> in plugins/ServerSystem/bans.yml, then announces the ban and kicks the target if
 * online. The file is read fresh on each call, and the presence of the Banned key decides whether
 * a player already counts as banned. When checkOP is on, operators are refused before anything is
 * written.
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

public class Ban implements CommandExecutor
{
  @SuppressWarnings("deprecation")
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(sender instanceof Player)
    {
      Player p = (Player)sender;
      if(!p.hasPermission("serversys.ban"))
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      }
      else
      {
        File file = new File("plugins/ServerSystem", "bans.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // Needs a name plus at least one reason word; a bare /ban Steve falls through to the usage
        // line.
        if(args.length > 1)
        {
          OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
          if(ServerSystem.checkOP)
          {
            if(target.isOp())
            {
              String fs = LanguageManager.getMessage("BanNotPossibleBecauseOP");
              fs = fs.replace("%player%", target.getName());
              p.sendMessage(ServerSystem.prefix + fs);
              return true;
            }
          }
          if(cfg.get("Bans." + target.getUniqueId() + ".Banned") == null)
          {
            // Joins args[1..] with a space after each word, so /ban Steve grief spam stores the
            // reason "grief spam " with a trailing space.
            String msg = "";
            for(int i = 1; i < args.length; i++)
              msg = msg + args[i] + " ";
            cfg.set("Bans." + target.getUniqueId() + ".Banned", true);
            cfg.set("Bans." + target.getUniqueId() + ".Reason", msg);
            cfg.set("Bans." + target.getUniqueId() + ".BannedBy", p.getName());
            // A failed save is only printed and does not stop the broadcast or the kick below.
            try {
              cfg.save(file);
            } catch (IOException e) {
              e.printStackTrace();
            }
            for(Player all : Bukkit.getOnlinePlayers())
            {
              if(ServerSystem.publicBanMessage)
              {
                all.sendMessage(ServerSystem.prefix + "§3" + target.getName() + " §ewas banned from §b" + p.getName());
              }
              else if(!ServerSystem.publicBanMessage)
              {

              }
            }
            // The kick text reads the reason and the issuer back from cfg, so it shows exactly
            // what was just stored.
            if(target.isOnline())
            {
              Player trgt = Bukkit.getPlayer(args[0]);
              trgt.kickPlayer("§4You banned from the server!\n\n§cReason: §e" + cfg.get("Bans." + target.getUniqueId() + ".Reason") + 
                "\n§cBanned from: §b" + cfg.get("Bans." + target.getUniqueId() + ".BannedBy"));
            }
          }
          else
          {
            String fs = LanguageManager.getMessage("PlayerIsAlreadyBanned");
            p.sendMessage(ServerSystem.prefix + fs);
          }
        }
        else {
          p.sendMessage(ServerSystem.prefix + "§4/ban [Player] [Reason]");
        }
      }
    }
    return true;
  }
}
