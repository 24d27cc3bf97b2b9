// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    // Loads the plug-in as the server does: by the main class that plugin.yml on the class path names.
    public JavaPlugin load() throws Exception {
        Bukkit.setServer(this);
        String yml = new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
        String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    // The start: enable, one airborne main-hand right-click with scaffolding on a stone block, disable.
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load();
        World world = new World();
        Block stone = world.getBlockAt(new Location(0, 64, 0));
        stone.setType(Material.STONE);
        Player player = new Player(world, false, new ItemStack(Material.SCAFFOLDING));
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, stone, EquipmentSlot.HAND));
        plugin.onDisable();
    }
}
