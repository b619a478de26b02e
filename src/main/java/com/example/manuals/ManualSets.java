/*
 * Holds the nine skills, each with three tiers, in a list and in a lookup from gated blocks and
 * entity types to their skill. Each static field calls register, which appends the skill to ALL
 * and maps every given block or entity type to it; forBlock and forEntity then read that map,
 * giving null for anything ungated.
 */
package com.example.manuals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Every skill, and the blocks and entity types each one gates. */
public final class ManualSets {

    /** Filled in field declaration order, like ManualDefs.ALL. */
    public static final List<ManualSet> ALL = new ArrayList<>();

    /**
     * ALL and this map must be declared above the skill fields, since static fields initialise top
     * to bottom and register would otherwise find them null. Blocks and entity types share it as
     * plain Object keys.
     */
    private static final Map<Object, ManualSet> GATED = new HashMap<>();

    public static final ManualSet ENCHANTING = register("enchanting", "Enchanting", Blocks.ENCHANTING_TABLE);
    public static final ManualSet BREWING = register("brewing", "Brewing", Blocks.BREWING_STAND);
    public static final ManualSet ANVILS = register("anvils", "Anvils", Blocks.ANVIL, Blocks.CHIPPED_ANVIL, Blocks.DAMAGED_ANVIL);
    public static final ManualSet SMITHING = register("smithing", "Smithing", Blocks.SMITHING_TABLE);
    public static final ManualSet STONECUTTING = register("stonecutting", "Stonecutting", Blocks.STONECUTTER);
    public static final ManualSet GRINDSTONE = register("grindstone", "Grindstone", Blocks.GRINDSTONE);
    public static final ManualSet FLETCHING = register("fletching", "Fletching", Blocks.FLETCHING_TABLE);
    public static final ManualSet LOOMS = register("looms", "Looms", Blocks.LOOM);
    public static final ManualSet TRADE = register("trade", "the Trade", EntityType.VILLAGER, EntityType.WANDERING_TRADER);

    private static ManualSet register(String id, String displayName, Object... gated) {
        // Every skill gets three tiers, so its fullMask is 0b111.
        ManualSet set = new ManualSet(id, displayName, 3);
        ALL.add(set);
        for (Object o : gated) GATED.put(o, set);
        return set;
    }

    /** The skill that gates it, or null. */
    public static ManualSet forBlock(Block block) {
        return GATED.get(block);
    }

    public static ManualSet forEntity(EntityType<?> type) {
        return GATED.get(type);
    }

    private ManualSets() {}
}
