package com.example.manuals;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.DeferredItem;

/** Adds Manuals to Librarian trades via the {@code VillagerTradesEvent}. */
@EventBusSubscriber(modid = "manuals")
public final class ModTrades {

    private ModTrades() {}

    // Emerald price per tier (index = tier); index 0 is unused.
    private static final int[] PRICE_BY_TIER = { 0, 8, 14, 20 };

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Only Librarians receive manual trades.
        if (event.getType() != VillagerProfession.LIBRARIAN) return;

        for (ManualDef def : ManualDefs.ALL) {
            if (def.master) continue; // The Master Manual is intentionally non-tradeable.
            for (int rank = 1; rank <= def.tiers; rank++) {
                DeferredItem<ManualItem> reg = ModItems.get(def.id, rank);
                // Tiers with no registered item are skipped.
                if (reg == null) continue;
                // Tiers 1 to 3 map to villager levels 1 to 3. The cap keeps any higher rank within
                // the five villager levels.
                int level = Math.min(rank, 5); // distinct villager level per tier (Novice..Master)
                List<VillagerTrades.ItemListing> listings = event.getTrades().get(level);
                // A level missing from the trade map is skipped rather than created.
                if (listings == null) continue;

                // Ranks beyond the table fall back to 8 emeralds per rank.
                int base = rank < PRICE_BY_TIER.length ? PRICE_BY_TIER[rank] : 8 * rank;
                // For example, Arcane tier III costs 20 × 2 = 40 emeralds. The cap holds every
                // price at 64 or less.
                int price = Math.min(base * def.skills.size(), 64); // large/multi-skill volumes cost more
                listings.add(new ManualForEmeralds(reg.get(), price));
            }
        }
    }

    /** Sells a single Manual for Emeralds. */
    private record ManualForEmeralds(ItemLike manual, int emeralds) implements VillagerTrades.ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // A fresh offer is built on each call, so uses and demand are tracked per villager
            // offer.
            return new MerchantOffer(
                    new ItemCost(Items.EMERALD, emeralds),
                    new ItemStack(manual),
                    4,      // max uses before restocking
                    10,     // villager XP awarded per trade
                    0.05f   // price multiplier (gets pricier with demand)
            );
        }
    }
}
