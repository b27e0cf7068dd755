/*
 * Disables another installed plugin by name at a permitted player's request, answering through
 * localized messages with %plugin% replaced by the typed name.
 */
package de.Galrorix.ServerSystem.commands;

import de.Galrorix.ServerSystem.Manager.LanguageManager;
import de.Galrorix.ServerSystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class DisablePl implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(sender instanceof Player)
    {
      Player p = (Player)sender;
      if(!p.hasPermission("serversys.disablepl"))
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      }
      else if(args.length == 1)
      {
        // Only an exact count of one argument is looked up; any other count gets the usage line.
        Plugin plugin = Bukkit.getPluginManager().getPlugin(args[0]);
        if(plugin == null)
        {
          String fs = LanguageManager.getMessage("PluginIsNotInstalled");
          fs = fs.replace("%plugin%", args[0]);
          p.sendMessage(ServerSystem.prefix + fs);
          return true;
        }
        else if(args[0].equalsIgnoreCase("ServerSystem"))
        {
          // This is checked before the enabled test, so naming this plugin disables it without the
          // already-disabled check. The match ignores case, but it runs only after getPlugin has
          // found a plugin under the typed name.
          p.sendMessage(ServerSystem.prefix + "§cOk then i go...");
          Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("ServerSystem"));
          return true;
        }
        else if(!plugin.isEnabled())
        {
          // A plugin that is already off only gets a message, so disablePlugin is called only on a
          // running plugin.
          String fs = LanguageManager.getMessage("PluginIsAlreadyDisabled");
          fs = fs.replace("%plugin%", args[0]);
          p.sendMessage(ServerSystem.prefix + fs);
          return true;
        }
        else
        {
          // The plugin is looked up a second time by the same name, so this is the plugin checked
          // above.
          Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
          String fs = LanguageManager.getMessage("PluginDisabled");
          fs = fs.replace("%plugin%", args[0]);
          p.sendMessage(ServerSystem.prefix + fs);
        }
      }
      else {
        p.sendMessage(ServerSystem.prefix + "§4/disablepl [Plugin name]");
      }
    }return true;
  }
}
