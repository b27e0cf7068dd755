// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit;

public enum Difficulty { PEACEFUL, EASY, NORMAL, HARD }
