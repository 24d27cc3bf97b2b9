// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR }
