/*
 * Checks a remote build number and, when asked, downloads a new plugin jar over the running one.
 * isUpToDate compares the first token of serversystem_build.txt at ServerSystem.UpdateServer with
 * ServerSystem.currentBuild. installUpdate fetches ServerSystem.jar from the same base URL into
 * plugins/ServerSystem.jar, then either reloads the server or disables the plugin, depending on
 * ServerSystem.AutoReload. isUpdated records that an install ran during this session.
 */
package de.Galrorix.ServerSystem.Manager;

import de.Galrorix.ServerSystem.ServerSystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Scanner;

import org.bukkit.Bukkit;

public class UpdateManager {
	public static boolean isUpdated = false;

	/**
	 * A bad URL or a failed connection counts as up to date, so an unreachable server never starts
	 * a download. With currentBuild 12, a remote build of 12 returns true and 13 returns false.
	 */
	public static boolean isUpToDate(){
		URL url = null;
		try {
			// UpdateServer is used as a plain prefix, so the file name is appended directly to
			// whatever it ends with.
			url = new URL(ServerSystem.UpdateServer + "serversystem_build.txt");
		} catch (MalformedURLException e) {
			Logger.log(ServerSystem.prefix + "Can't connect to update URL :(");
			e.printStackTrace();
			return true;
		}

		// Connect to server and read the published build number.
		try (Scanner s = new Scanner(url.openStream())) {

			// Convert the output from text to number.
			int serverBuild = Integer.parseInt(s.next());

			if(serverBuild <= ServerSystem.currentBuild){
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("§4Could not connect to the update server!");
			return true;
		}
	}

	public static void installUpdate(){
		File installPath = new File("plugins/ServerSystem.jar");
		URL url = null;
		try {
			url = new URL(ServerSystem.UpdateServer + "ServerSystem.jar");
		} catch (MalformedURLException e) {
			Logger.log(ServerSystem.prefix + "Can't connect to update URL :(");
			e.printStackTrace();
			return;
		}
		Bukkit.getConsoleSender().sendMessage(ServerSystem.prefix + "§aDownload update...");

		ReadableByteChannel readableByteChannel = null;
		try {
			readableByteChannel = Channels.newChannel(url.openStream());
		} catch (IOException e) {
			Logger.log(ServerSystem.prefix + "Can't open stream!");
			e.printStackTrace();
			return;
		}
		// The old jar is deleted only after the download stream has opened, so a failed connection
		// leaves it in place.
		if(installPath.exists()){
			installPath.delete();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(installPath);
		} catch (FileNotFoundException e) {
			Logger.log(ServerSystem.prefix + "Can't save file!");
			try {
				readableByteChannel.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return;
		}
		try {
			// Passing Long.MAX_VALUE as the count copies until the stream ends, so the download
			// size need not be known in advance.
			fos.getChannel().transferFrom(readableByteChannel, 0, Long.MAX_VALUE);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			readableByteChannel.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bukkit.getConsoleSender().sendMessage(ServerSystem.prefix + "§aUpdate successfully installed!");
		// Set once both streams are closed. With AutoReload off, the plugin then disables itself,
		// and the new jar is loaded on the next restart or reload.
		isUpdated = true;
		if(ServerSystem.AutoReload){
			Bukkit.reload();
		} else {
			Logger.log(ServerSystem.prefix + "§cWARNING: §e" + "AutoReload§c is disabled! Changes will only take effect after a restart/reload!");
			Logger.log(ServerSystem.prefix + "§cWARNING: §eUse to shutdown the server first §6save-all§e to save all worlds and after that kill the server process, because the plugin is deactivated, but the stop command was overwritten by the plugin, it can not be run until the server has been rebooted or reloaded! Sorry...");
			Bukkit.getPluginManager().disablePlugin(ServerSystem.getPlugin());
		}
	}
}
