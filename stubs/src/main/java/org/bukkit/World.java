// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    // Each cell is AIR until something sets it.
    private final Map<List<Integer>, Material> cells = new HashMap<>();

    public Block getBlockAt(Location location) {
        return new Block(cells, location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
