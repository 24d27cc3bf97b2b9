// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.block;

import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Map<List<Integer>, Material> cells;
    private final int x, y, z;

    public Block(Map<List<Integer>, Material> cells, int x, int y, int z) {
        this.cells = cells;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation() {
        return new Location(x, y, z);
    }

    public Material getType() {
        return cells.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    /**
     * Unlike in Bukkit, setType here also prints a setType line, which the tests read.
     */
    public void setType(Material type) {
        cells.put(List.of(x, y, z), type);
        System.out.println("setType " + x + " " + y + " " + z + " " + type);
    }
}
