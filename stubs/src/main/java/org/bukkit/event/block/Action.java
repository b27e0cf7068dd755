// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK }
