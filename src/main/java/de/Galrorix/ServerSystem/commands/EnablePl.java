/*
 * Turns a disabled, installed plugin back on by name for a permitted player, answering with
 * localized messages.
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

public class EnablePl implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if(sender instanceof Player)
    {
      Player p = (Player)sender;
      if(!p.hasPermission("serversys.enablepl"))
      {
        p.sendMessage(ServerSystem.prefix + LanguageManager.getMessage("NoPerm"));
      }
      else if(args.length == 1)
      {
        Plugin plugin = Bukkit.getPluginManager().getPlugin(args[0]);
        if(plugin == null)
        {
          String fs = LanguageManager.getMessage("PluginIsNotInstalled");
          fs = fs.replace("%plugin%", args[0]);
          p.sendMessage(ServerSystem.prefix + fs);
          // Returns early so the enabled check below never sees a null plugin.
          return true;
        }
        // Enabled state comes from the plugin manager; a plugin that is already enabled is left
        // alone with a notice.
        if(Bukkit.getPluginManager().isPluginEnabled(plugin))
        {
          String fs = LanguageManager.getMessage("PluginIsAlreadyEnabled");
          // Here %plugin% takes the plugin's own name from getName, not the typed argument used in
          // the not-installed message.
          fs = fs.replace("%plugin%", plugin.getName());
          p.sendMessage(ServerSystem.prefix + fs);
        }
        else
        {
          Bukkit.getPluginManager().enablePlugin(plugin);
          String fs = LanguageManager.getMessage("PluginEnabled");
          fs = fs.replace("%plugin%", plugin.getName());
          p.sendMessage(ServerSystem.prefix + fs);
        }
      }
      else {
        // Zero or several arguments land here.
        p.sendMessage(ServerSystem.prefix + "§4/enablepl [Plugin name]");
      }
    }return true;
  }
}
