/*
 * Tracks kill, death and mob-kill counts per player in plugins/ServerSystem/stats.yml, keyed by
 * the player's UUID as <uuid>.Kills, <uuid>.Deaths and <uuid>.KilledMobs. The file is loaded once,
 * when the class is first used, into a shared static configuration. The getters read from that
 * copy and treat a missing key as 0. Each add method updates one counter and saves the whole file
 * straight away. getKD and getKDMob derive ratios from the getters and round them to two decimals.
 */
package de.Galrorix.ServerSystem.Manager;

import de.Galrorix.ServerSystem.ServerSystem;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StatsManager {
	/**
	 * Loaded during class initialisation; if the file is absent, cfg starts empty and the first
	 * saveFile creates it.
	 */
	public static File statFile = new File("plugins/ServerSystem/stats.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(statFile);
	
	public static boolean isFileExist(){
		if(statFile.exists()){
			return true;
		}else{
			return false;
		}
	}
	
	public static int getKills(Player p){
		int currentKills = 0;
		if(cfg.get(p.getUniqueId() + ".Kills") != null){
			currentKills = cfg.getInt(p.getUniqueId() + ".Kills");
		}
		return currentKills;
	}
	
	public static int getDeath(Player p){
		int currentDeaths = 0;
		if(cfg.get(p.getUniqueId() + ".Deaths") != null){
			currentDeaths = cfg.getInt(p.getUniqueId() + ".Deaths");
		}
		return currentDeaths;
	}
	
	/**
	 * Divides kills by deaths. For example, 7 kills and 3 deaths give 2.333..., which is formatted
	 * as "2.33" and parsed back to 2.33. With 0 deaths the kill count itself is returned, so 5
	 * kills give 5.0.
	 */
	public static double getKD(Player p){
		double kd = 0;
		try {
			if(getDeath(p) == 0.0){ // If player death amount is zero it can not be divided and so
														// the kills are the current K/D:
				kd = getKills(p);
			} else {
				kd = (double) getKills(p) / (double) getDeath(p);
			}
			
			//Format
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);
			numberFormat.setMaximumFractionDigits(2);
			numberFormat.setGroupingUsed(false);
			
			try {
				String s = numberFormat.format(kd);
				s = s.replace(',', '.');
				
				kd = Double.parseDouble(s);
			}catch(NumberFormatException e){
				kd = 0;
				e.printStackTrace();
			}
		}catch (NullPointerException e){
			kd = 0.0;
		}
		return kd;
	}
	
	/**
	 * Counts player kills plus mob kills against deaths: 4 kills, 6 mob kills and 4 deaths give 10
	 * / 4 = 2.5, which is returned as 2.5 after two-decimal rounding.
	 */
	public static double getKDMob(Player p){
		double kd = 0.0;
		try {
			double kills = 0.0;
			kills = (double) getKills(p) + (double) getMobKills(p);
			if(getDeath(p) == 0.0){ // If player death amount is zero it can not be divided and so
													// the kills are the current K/D:
				kd = kills;
			} else {
				kd = kills / (double) getDeath(p);
			}
			
			//Format
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMinimumFractionDigits(2);
			numberFormat.setMaximumFractionDigits(2);
			numberFormat.setGroupingUsed(false);
			
			try {
				String s = numberFormat.format(kd);
				s = s.replace(',', '.');
				
				kd = Double.parseDouble(s);
			}catch(NumberFormatException e){
				kd = 0.0;
				e.printStackTrace();
			}
		} catch (NullPointerException e){
			kd = 0.0;
		}
		return kd;
	}
	
	public static int getMobKills(Player p){
		int currentKills = 0;
		if(cfg.get(p.getUniqueId() + ".KilledMobs") != null){
			currentKills = cfg.getInt(p.getUniqueId() + ".KilledMobs");
		}
		return currentKills;
	}
	
	/**
	 * Adds i to the stored count, so a negative i lowers it. The sum is stored without bounds
	 * checks and written to disk immediately.
	 */
	public static void addKills(Player p, int i){
		int currentKills = 0;
		if(cfg.get(p.getUniqueId() + ".Kills") != null){
			currentKills = cfg.getInt(p.getUniqueId() + ".Kills");
		}
		int newKills = currentKills + i; // Add the given amount to the current kills.
		cfg.set(p.getUniqueId() + ".Kills", null);
		cfg.set(p.getUniqueId() + ".Kills", newKills); // And save it.
		saveFile();
	}
	
	public static void addDeath(Player p, int i){
		int currentDeaths = 0;
		if(cfg.get(p.getUniqueId() + ".Deaths") != null){
			currentDeaths = cfg.getInt(p.getUniqueId() + ".Deaths");
		}
		int newDeaths = currentDeaths + i; // Add the given amount to the current deaths.
		cfg.set(p.getUniqueId() + ".Deaths", null);
		cfg.set(p.getUniqueId() + ".Deaths", newDeaths); // And save it.
		saveFile();
	}
	
	public static void addKilledMobs(Player p, int i){
		int currentMobKills = 0;
		if(cfg.get(p.getUniqueId() + ".KilledMobs") != null){
			currentMobKills = cfg.getInt(p.getUniqueId() + ".KilledMobs");
		}
		int newMobKills = currentMobKills + i;
		cfg.set(p.getUniqueId() + ".KilledMobs", null);
		cfg.set(p.getUniqueId() + ".KilledMobs", newMobKills); // And save it.
		saveFile();
	}
	
	/**
	 * Writes the whole in-memory configuration to stats.yml; on failure the error is logged and
	 * the changed counters exist in memory only.
	 */
	public static void saveFile(){
		try {
			cfg.save(statFile);
		} catch (IOException e) {
			Logger.log(ServerSystem.prefix + "§4ERROR: §cCannot save §estats.yml§c in §eplugins/ServerSystem/§c!");
			e.printStackTrace();
		}
	}
}
