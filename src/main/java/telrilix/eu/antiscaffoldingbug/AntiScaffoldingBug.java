/*
 * Reacts when a player who is not on the ground right-clicks a block while holding scaffolding in
 * the main hand. It checks the clicked block and its six neighbours, and for each one that is air
 * it sets glass and then air again, with short pauses in between. The plugin instance is also its
 * own listener: onEnable registers it, and onPlayerInteract does all the work using the world,
 * clicked block and held item taken from the event. The only shared state is the console sender
 * and the chat prefix, used for the startup and shutdown messages.
 */
package telrilix.eu.antiscaffoldingbug;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;

public final class AntiScaffoldingBug extends JavaPlugin implements Listener {
    /**
     * Fetched once when the plugin instance is built, then reused by onEnable and onDisable.
     */
    ConsoleCommandSender console = Bukkit.getConsoleSender();
    /**
     * Made of section-sign formatting codes; every status message starts with its own space, so
     * two spaces follow the arrow.
     */
    String prefix = ("§5§lASB§e☛ ");

    public void  onEnable (){
        console.sendMessage(prefix + " §aHas started");
        console.sendMessage(prefix + " §eAuthor§7:§2Quillbrook");

        // Passing this instance as both listener and owning plugin is what makes onPlayerInteract
        // receive events; without this call the handler never runs.
        getServer().getPluginManager().registerEvents(this, this);
    }

    public void  onDisable ()
    {

        // Only reports shutdown; no blocks or listeners are cleaned up here.
        console.sendMessage(prefix + " §cHas stoped");


    }

    /**
     * The annotation is what lets registerEvents find this method.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent  e){
        Player p = e.getPlayer();
        // Only RIGHT_CLICK_BLOCK events reach the code that uses b, and those carry the clicked
        // block, so b is not read on the other actions where it may be absent.
        Block b = e.getClickedBlock();
        World w = p.getWorld();
        // Based on the player's on-ground flag; a player standing on a block gets no effect.
        if (p.isOnGround() == false) {
            // The event fires separately for each hand; requiring HAND runs the sequence once per
            // click and ignores off-hand copies, left clicks and clicks into air.
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getHand() == EquipmentSlot.HAND) {
                // Only the main-hand item counts; scaffolding held in the off hand does not
                // trigger anything.
                if (p.getItemInHand().getType() == Material.SCAFFOLDING) {
                    // The literal text "air" goes to the player on every matching click, before
                    // any block changes.
                    p.sendMessage("air");
                    // Briefly place glass in each empty space around the clicked block, then clear it again
                    if(w.getBlockAt(b.getLocation().add(0, 1, 0)).getType() == Material.AIR) {
                        // Each cell's type is read once, before any change; a cell that is not air
                        // is left untouched.
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            // An interrupt is only printed; the pause is cut short and the
                            // sequence carries on, so the cell still ends as air.
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, 1, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, 1, 0)).setType(Material.AIR);
                    }
                    // Offset 0,0,0 is the clicked block itself, so this branch runs only when that
                    // block reads as air.
                    if(w.getBlockAt(b.getLocation().add(0, 0, 0)).getType() == Material.AIR) {
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    w.getBlockAt(b.getLocation().add(0, 0, 0)).setType(Material.GLASS);
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                    w.getBlockAt(b.getLocation().add(0, 0, 0)).setType(Material.AIR);
                }
                    // The cell below and the four side cells follow a different order: glass is
                    // set at once, set to glass again after 2 ms, then cleared after another 2 ms.
                    if(w.getBlockAt(b.getLocation().add(0, -1, 0)).getType() == Material.AIR) {
                        w.getBlockAt(b.getLocation().add(0, -1, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, -1, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, -1, 0)).setType(Material.AIR);
                    }
                    // Positive-x neighbour; the same three steps repeat for negative x and for
                    // both z neighbours below.
                    if(w.getBlockAt(b.getLocation().add(1, 0, 0)).getType() == Material.AIR) {
                        w.getBlockAt(b.getLocation().add(1, 0, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(1, 0, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(1, 0, 0)).setType(Material.AIR);
                    }
                    if(w.getBlockAt(b.getLocation().add(-1, 0, 0)).getType() == Material.AIR) {
                        w.getBlockAt(b.getLocation().add(-1, 0, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(-1, 0, 0)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(-1, 0, 0)).setType(Material.AIR);
                    }
                    // Positive-z neighbour, followed by negative z, the last cell checked.
                    if(w.getBlockAt(b.getLocation().add(0, 0, 1)).getType() == Material.AIR) {
                        w.getBlockAt(b.getLocation().add(0, 0, 1)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, 0, 1)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, 0, 1)).setType(Material.AIR);
                    }
                    if(w.getBlockAt(b.getLocation().add(0, 0, -1)).getType() == Material.AIR) {
                        w.getBlockAt(b.getLocation().add(0, 0, -1)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        w.getBlockAt(b.getLocation().add(0, 0, -1)).setType(Material.GLASS);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        // Every cell that passed its air check ends as air again. With all seven
                        // cells air, the handler makes 14 pauses of 2 ms, so it takes at least 28
                        // ms before returning.
                        w.getBlockAt(b.getLocation().add(0, 0, -1)).setType(Material.AIR);
                    }
                }
            }
        }

    }


}
