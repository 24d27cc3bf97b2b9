/*
 * Drives the plug-in end to end through its events and checks what it prints. Before each test,
 * standard output is redirected into a buffer, and then the server's load() reads plugin.yml,
 * builds the plug-in and enables it, so the enable lines land in that buffer. Block changes and
 * player messages also go to standard output, so each test reads printed lines to check behaviour.
 * printed() drains the buffer, and click() drains it first so that it returns only what one event
 * produced.
 */
package telrilix.eu.antiscaffoldingbug;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in through plugin.yml as the start does, and reads what the stand-in server prints. */
class AntiScaffoldingBugTest {
    /**
     * Expected messages are this prefix plus a text that starts with its own space, so two spaces
     * follow the arrow.
     */
    private static final String PREFIX = "§5§lASB§e☛ ";
    private final PrintStream standardOut = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit builds a new instance for each test method by default, so each test gets its own
     * server, world and buffer.
     */
    private final Server server = new Server();
    private final World world = new World();
    private JavaPlugin plugin;

    @BeforeEach
    void load() throws Exception {
        // This must run before load(), or the enable lines go to the real console. Autoflush makes
        // each println show up in the buffer at once.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        plugin = server.load();
    }

    @AfterEach
    void restore() {
        // Puts the real console back so that output after the test is not captured.
        System.setOut(standardOut);
    }

    private List<String> printed() {
        List<String> lines = out.toString(StandardCharsets.UTF_8).lines().toList();
        // Clearing the buffer here means the next call returns only lines printed after this one.
        out.reset();
        return lines;
    }

    private List<String> click(boolean onGround, Material item, Action action, EquipmentSlot hand) throws Exception {
        // Drops the enable lines and any earlier output so that only this click's lines are
        // returned.
        printed();
        Player player = new Player(world, onGround, new ItemStack(item));
        // Only a block click gets a clicked block, the empty cell at (0,64,0). An air click gets
        // null.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action,
                action == Action.RIGHT_CLICK_BLOCK ? world.getBlockAt(new Location(0, 64, 0)) : null, hand));
        return printed();
    }

    @Test
    void enableShowsStartAndAuthorLines() {
        assertEquals(List.of(PREFIX + " §aHas started", PREFIX + " §eAuthor§7:§2Quillbrook"), printed());
    }

    @Test
    void airborneScaffoldingClickFlashesGlassInEachAirCellOnly() throws Exception {
        // Stone goes directly below the clicked cell, and the last assertion checks that it is
        // never set.
        world.getBlockAt(new Location(0, 63, 0)).setType(Material.STONE);
        List<String> lines = click(false, Material.SCAFFOLDING, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND);

        assertEquals("[player] air", lines.get(0));
        // The six cells are the clicked cell, the cell above it and its four horizontal
        // neighbours. The stone below is not among them.
        int[][] airCells = {{0, 65, 0}, {0, 64, 0}, {1, 64, 0}, {-1, 64, 0}, {0, 64, 1}, {0, 64, -1}};
        for (int[] cell : airCells) {
            String set = "setType " + cell[0] + " " + cell[1] + " " + cell[2] + " ";
            // distinct() keeps the order of first appearance, so a cell set GLASS, AIR, GLASS, AIR
            // gives [GLASS, AIR]. That means its first change was glass and its only values were
            // glass and air.
            assertEquals(List.of("GLASS", "AIR"), lines.stream().filter(line -> line.startsWith(set))
                    .map(line -> line.substring(set.length())).distinct().toList(), set);
            // Each cell must end as air, so the glass is gone by the time the event call returns.
            assertEquals(Material.AIR, world.getBlockAt(new Location(cell[0], cell[1], cell[2])).getType(), set);
        }
        assertEquals(List.of(), lines.stream().filter(line -> line.startsWith("setType 0 63 0 ")).toList());
    }

    @Test
    void disableShowsStopLine() {
        printed();
        plugin.onDisable();
        assertEquals(List.of(PREFIX + " §cHas stoped"), printed());
    }

    @Test
    void otherClicksSetNoBlockAndSendNothing() throws Exception {
        // Each click changes one condition from the airborne case: on the ground, off hand, a
        // non-scaffolding item, then a click in the air.
        assertEquals(List.of(), click(true, Material.SCAFFOLDING, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND));
        assertEquals(List.of(), click(false, Material.SCAFFOLDING, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND));
        assertEquals(List.of(), click(false, Material.STONE, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.HAND));
        assertEquals(List.of(), click(false, Material.SCAFFOLDING, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
    }
}
