// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit;

public enum Material { AIR, BEDROCK, ICE, MONSTER_EGG, SKULL_ITEM, DIAMOND_SWORD }
