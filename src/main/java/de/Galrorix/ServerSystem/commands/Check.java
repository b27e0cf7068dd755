/*
 * Lets a permitted player read the current value of one ServerSystem setting by name, as /check
 * <key>. The single argument is compared against each known key in turn, and the matching static
 * field on ServerSystem is echoed at call time, so a value changed there shows on the next call.
 * The keys are tested in separate ifs, but each compares against a different literal, so at most
 * one block runs; an unknown key sends nothing.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Check implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(sender instanceof Player)
    {
      Player p = (Player)sender;
      if(!p.hasPermission("serversys.check"))
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      }
      else if(args.length < 1)
      {
        // Exactly one argument is accepted: zero arguments here, and two or more in the next
        // branch, both get the usage line, so a key can never contain a space.
        p.sendMessage(ServerSystem.prefix + "§4/check [String]");
      }
      else if(args.length > 1)
      {
        p.sendMessage(ServerSystem.prefix + "§4/check [String]");
      }
      else
      {
        // Matching ignores case, so /check checkop and /check CHECKOP both reach this block.
        if(args[0].equalsIgnoreCase("checkOP"))
        {
          // The §8 color code sets the color of the printed value; text settings such as Prefix,
          // MOTD and the titles are appended without it, so any color codes inside them apply as
          // written.
          p.sendMessage(ServerSystem.prefix + "checkOP = §8" + ServerSystem.checkOP);
        }
        if(args[0].equalsIgnoreCase("AllowPublicBanMessage"))
        {
          p.sendMessage(ServerSystem.prefix + "AllowPublicBanMessage = §8" + ServerSystem.publicBanMessage);
        }
        if(args[0].equalsIgnoreCase("AllowPublicUnbanMessage"))
        {
          p.sendMessage(ServerSystem.prefix + "AllowPublicUnbanMessage = §8" + ServerSystem.publicUnbanMessage);
        }
        if(args[0].equalsIgnoreCase("Stoptime"))
        {
          p.sendMessage(ServerSystem.prefix + "Stoptime = §8" + ServerSystem.stoptime);
        }
        if(args[0].equalsIgnoreCase("Reloadtime"))
        {
          p.sendMessage(ServerSystem.prefix + "Reloadtime = §8" + ServerSystem.reloadtime);
        }
        if(args[0].equalsIgnoreCase("Prefix"))
        {
          // The value is the prefix itself, so this line starts with the current prefix and then
          // shows it again.
          p.sendMessage(ServerSystem.prefix + "Prefix = " + ServerSystem.prefix);
        }
        if(args[0].equalsIgnoreCase("AllMsgToOwner"))
        {
          p.sendMessage(ServerSystem.prefix + "AllMsgToOwner = §8" + ServerSystem.AllMsgToOwner);
        }
        if(args[0].equalsIgnoreCase("BroadcastPrefix"))
        {
          p.sendMessage(ServerSystem.prefix + "BroadcastPrefix = §8" + ServerSystem.BroadcastPrefix);
        }
        // Key names need not match field names: Killsound reads KillSound, and ChatColor below
        // reads ChatColorInChat.
        if(args[0].equalsIgnoreCase("Killsound"))
        {
          p.sendMessage(ServerSystem.prefix + "Killsound = §8" + ServerSystem.KillSound);
        }
        if(args[0].equalsIgnoreCase("JoinMessage"))
        {
          p.sendMessage(ServerSystem.prefix + "JoinMessage = §8" + ServerSystem.JoinMessage);
        }
        if(args[0].equalsIgnoreCase("LeaveMessage"))
        {
          p.sendMessage(ServerSystem.prefix + "LeaveMessage = §8" + ServerSystem.LeaveMessage);
        }
        if(args[0].equalsIgnoreCase("MOTD_Line1"))
        {
          p.sendMessage(ServerSystem.prefix + "MOTD_Line1 = " + ServerSystem.MOTD_Line1);
        }
        if(args[0].equalsIgnoreCase("MOTD_Line2"))
        {
          p.sendMessage(ServerSystem.prefix + "MOTD_Line2 = " + ServerSystem.MOTD_Line2);
        }
        if(args[0].equalsIgnoreCase("TabText_Line1"))
        {
          p.sendMessage(ServerSystem.prefix + "TabText_Line1 = " + ServerSystem.TabText_Line1);
        }
        if(args[0].equalsIgnoreCase("TabText_Line2"))
        {
          p.sendMessage(ServerSystem.prefix + "TabText_Line2 = " + ServerSystem.TabText_Line2);
        }
        if(args[0].equalsIgnoreCase("Welcome_Title"))
        {
          p.sendMessage(ServerSystem.prefix + "Welcome_Title = " + ServerSystem.WelcomeTitle);
        }
        if(args[0].equalsIgnoreCase("Welcome_SubTitle"))
        {
          p.sendMessage(ServerSystem.prefix + "Welcome_SubTitle = " + ServerSystem.WelcomeSubTitle);
        }
        if(args[0].equalsIgnoreCase("UseTitles"))
        {
          p.sendMessage(ServerSystem.prefix + "UseTitles = §8" + ServerSystem.UseTitles);
        }
        // Group keys print several lines, one per related field: the enable flag, the interval in
        // seconds, the message and the prefix.
        if(args[0].equalsIgnoreCase("AutomaticBroadcaster"))
        {
          p.sendMessage(ServerSystem.prefix + "Enable = §8" + ServerSystem.AutomaticBroadcasterEnabled);
          p.sendMessage(ServerSystem.prefix + "IntervalInSeconds = §9" + ServerSystem.AutomaticBroadcasterInterval);
          p.sendMessage(ServerSystem.prefix + "Message = " + ServerSystem.AutomaticBroadcasterMessage);
          p.sendMessage(ServerSystem.prefix + "Prefix = " + ServerSystem.AutomaticBroadcasterPrefix);
        }
        // Same grouped form for the chat-clear settings, with the interval again shown in §9
        // rather than §8.
        if(args[0].equalsIgnoreCase("AutomaticChatClear"))
        {
          p.sendMessage(ServerSystem.prefix + "Enable = §8" + ServerSystem.AutomaticChatClearEnabled);
          p.sendMessage(ServerSystem.prefix + "IntervalInSeconds = §9" + ServerSystem.AutomaticChatClearInterval);
          p.sendMessage(ServerSystem.prefix + "AllowSendClearMessage = §8" + ServerSystem.AutomaticChatClearMessage);
        }
        if(args[0].equalsIgnoreCase("ChatColor"))
        {
          p.sendMessage(ServerSystem.prefix + "ChatColor = §8" + ServerSystem.ChatColorInChat);
        }
        // BlockEvents has no field of its own; it lists four separate event switches together.
        if(args[0].equalsIgnoreCase("BlockEvents"))
        {
          p.sendMessage(ServerSystem.prefix + "PlayerMoveEvent = §8" + ServerSystem.PlayerMoveEvent);
          p.sendMessage(ServerSystem.prefix + "FoodChangeEvent = §8" + ServerSystem.FoodChangeEvent);
          p.sendMessage(ServerSystem.prefix + "FallDamage = §8" + ServerSystem.FallDamage);
          p.sendMessage(ServerSystem.prefix + "DropEvent = §8" + ServerSystem.DropEvent);
        }
        if(args[0].equalsIgnoreCase("DisablePluginCommand"))
        {
          p.sendMessage(ServerSystem.prefix + "DisablePluginCommand = §8" + ServerSystem.DisablePluginCommand);
        }
        // The Updater key maps to two fields whose names differ from the printed labels:
        // AutoUpdate and AutoReload.
        if(args[0].equalsIgnoreCase("Updater"))
        {
          p.sendMessage(ServerSystem.prefix + "AutoUpdater = §8" + ServerSystem.AutoUpdate);
          p.sendMessage(ServerSystem.prefix + "AutoReloadAfterUpdate = §8" + ServerSystem.AutoReload);
        }
      }
    }
    // Always returns true, so Bukkit never prints the command's registered usage, even on bad
    // input.
    return true;
  }
}
