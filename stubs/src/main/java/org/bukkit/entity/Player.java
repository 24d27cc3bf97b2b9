// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Player {
    private final World world;
    private final boolean onGround;
    private final ItemStack itemInHand;

    public Player(World world, boolean onGround, ItemStack itemInHand) {
        this.world = world;
        this.onGround = onGround;
        this.itemInHand = itemInHand;
    }

    /**
     * Prints to standard output with a [player] prefix, unlike Bukkit, which sends chat to the
     * client.
     */
    public void sendMessage(String message) {
        System.out.println("[player] " + message);
    }

    public World getWorld() {
        return world;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }
}
