// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
