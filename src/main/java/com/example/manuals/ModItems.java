/*
 * Creates one registered manual item per tier of every def in ManualDefs.ALL when the class first
 * loads, and keeps them both in an ordered list and in a lookup keyed by def id and tier. A master
 * def's item is named id_manual with no tier suffix; the others are named id_manual_tier.
 */
package com.example.manuals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** One item per def and tier, e.g. enchanting_manual_1 and master_manual. */
public final class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("manuals");

    /** In ManualDefs.ALL order, then tier. */
    public static final List<DeferredItem<ManualItem>> ALL_MANUALS = new ArrayList<>();

    private static final Map<String, DeferredItem<ManualItem>> BY_ID_AND_RANK = new HashMap<>();

    static {
        for (ManualDef def : ManualDefs.ALL) {
            for (int rank = 1; rank <= def.tiers; rank++) {
                // A fresh local on each pass lets the lambda capture the tier; rank itself
                // changes, so it cannot be captured.
                int tier = rank;
                String name = def.master ? def.id + "_manual" : def.id + "_manual_" + tier;
                DeferredItem<ManualItem> item = ITEMS.register(name,
                        () -> new ManualItem(def, tier, new Item.Properties().stacksTo(1)));
                ALL_MANUALS.add(item);
                BY_ID_AND_RANK.put(def.id + "/" + tier, item);
            }
        }
    }

    /** Null when there is no such item. */
    public static DeferredItem<ManualItem> get(String id, int rank) {
        return BY_ID_AND_RANK.get(id + "/" + rank);
    }

    private ModItems() {}
}
