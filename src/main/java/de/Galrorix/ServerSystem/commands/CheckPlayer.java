/*
 * Sends a permitted player a report on an online target: name, UUID, health, food, game mode,
 * world, level, potion effects, operator status, jail and mute state, IP from IP.getIP, and block
 * coordinates. Each value is first copied into an instance field and then printed. The fields
 * belong to the executor object, so every call overwrites them, and they keep the last inspected
 * player's data between calls.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;
import de.Galrorix.ServerSystem.utils.IP;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class CheckPlayer implements CommandExecutor
{
  String target_name;
  Boolean target_isOP;
  double target_lives;
  double target_hunger;
  String target_IP;
  String target_Gamemode;
  String target_world;
  int target_X;
  int target_Y;
  int target_Z;
  int target_xp;
  int target_level;
  int target_xptonextlevel;
  UUID target_UUID;
  Collection<PotionEffect> target_potions;

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(sender instanceof Player)
    {
      Player p = (Player)sender;
      if(!p.hasPermission("serversys.checkplayer"))
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      }
      else if(args.length < 1)
      {
        p.sendMessage(ServerSystem.prefix + "§4/checkplayer [Player]");
      }
      else
      {
        // A null result means the name matched no online player, and the report is skipped.
        Player target = Bukkit.getPlayer(args[0]);
        if(target == null)
        {
          String fs = LanguageManager.getMessage("TargetPlayerIsNotOnline");
          fs = fs.replace("%player%", args[0]);
          p.sendMessage(ServerSystem.prefix + fs);
        }
        else
        {
          target_name = target.getName();
          if(target.isOp())
            target_isOP = true;
          else {
            target_isOP = false;
          }
          // Health and food are held as doubles, so both print with a decimal part; a food level
          // of 20 shows as 20.0.
          target_lives = target.getHealth();
          target_IP = IP.getIP(target);
          // getBlockX/Y/Z floor the exact position, so an x of -0.5 prints as -1.
          target_X = target.getLocation().getBlockX();
          target_Y = target.getLocation().getBlockY();
          target_Z = target.getLocation().getBlockZ();
          target_level = target.getLevel();
          target_UUID = target.getUniqueId();
          target_potions = target.getActivePotionEffects();
          target_hunger = target.getFoodLevel();
          target_world = target.getWorld().getName();

          // Maps each GameMode to a display word; the ifs are separate, but a player has one mode,
          // so at most one of them matches.
          if(target.getGameMode() == GameMode.CREATIVE)
          {
            target_Gamemode = "Creativ";
          }

          if(target.getGameMode() == GameMode.ADVENTURE)
          {
            target_Gamemode = "Adventure";
          }

          if(target.getGameMode() == GameMode.SPECTATOR)
          {
            target_Gamemode = "Spectator";
          }

          if(target.getGameMode() == GameMode.SURVIVAL)
          {
            target_Gamemode = "Survival";
          }

          p.sendMessage("====== [ Informations to §3" + target.getName() + "§f ] ======");
          p.sendMessage("Displayname:§3 " + target_name);
          p.sendMessage("UUID:§b " + target_UUID);
          p.sendMessage("Health:§6 " + target_lives);
          p.sendMessage("Food:§6 " + target_hunger);
          p.sendMessage("Gamemode:§c " + target_Gamemode);
          p.sendMessage("Current world:§e " + target_world);
          p.sendMessage("Current level:§2 " + target_level);

          // A non-empty collection is printed in the collection's own string form.
          if(target_potions.isEmpty())
            p.sendMessage("Active effects:§4 No effects active");
          else {
            p.sendMessage("Active effects:§b " + target_potions);
          }

          if(target_isOP)
            p.sendMessage("OP:§c Yes");
          else {
            p.sendMessage("OP:§a No");
          }

          // Jail and mute state come from the static isJailed and isMuted checks on those command
          // classes.
          if(Jail.isJailed(target))
            p.sendMessage("Jailed: §cYes");
          else
            p.sendMessage("Jailed: §aNo");
          if(Mute.isMuted(target))
            p.sendMessage("Muted: §cYes");
          else
            p.sendMessage("Muted: §aNo");
          p.sendMessage("IP: §e" + target_IP);
          p.sendMessage("X:§9 " + target_X);
          p.sendMessage("Y:§9 " + target_Y);
          p.sendMessage("Z:§9 " + target_Z);
        }
      }
    }
    return true;
  }
}
