// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.command;

public class ConsoleCommandSender {
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
