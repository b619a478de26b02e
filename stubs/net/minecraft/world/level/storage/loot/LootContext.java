// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;

public class LootContext {
    private final RandomSource random;

    /**
     * Minecraft builds these through LootContext.Builder instead.
     */
    public LootContext(RandomSource random) { this.random = random; }

    public RandomSource getRandom() { return random; }
}
