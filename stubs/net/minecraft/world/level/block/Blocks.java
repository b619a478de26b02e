// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(), ENCHANTING_TABLE = new Block(),
            BREWING_STAND = new Block(), ANVIL = new Block(), CHIPPED_ANVIL = new Block(), DAMAGED_ANVIL = new Block(),
            SMITHING_TABLE = new Block(), STONECUTTER = new Block(), GRINDSTONE = new Block(),
            FLETCHING_TABLE = new Block(), LOOM = new Block();
}
