/*
 * Adds at most one randomly chosen manual item to generated loot. doApply builds a pool from
 * ModItems.ALL_MANUALS, drops Master entries, keeps those matching the configured skill id, and
 * picks one uniformly with the loot context's random source.
 */
package com.example.manuals;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Loot modifier that adds a single random non-Master Manual item, optionally limited to
 * manuals covering the configured skill.
 */
public class AddManualModifier extends LootModifier {

    /**
     * An absent "skill" field decodes to an empty string, which doApply treats as no skill filter.
     */
    public static final MapCodec<AddManualModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .and(Codec.STRING.optionalFieldOf("skill", "").forGetter(m -> m.skill))
            .apply(inst, AddManualModifier::new));

    private final String skill;

    public AddManualModifier(LootItemCondition[] conditions, String skill) {
        super(conditions);
        this.skill = skill;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        List<DeferredItem<ManualItem>> pool = new ArrayList<>();
        for (DeferredItem<ManualItem> reg : ModItems.ALL_MANUALS) {
            ManualDef def = reg.get().getDef();
            if (def.master) continue;
            // Matching is by id against every skill the def covers, so a Blacksmithing entry
            // qualifies for either "anvils" or "smithing".
            if (skill.isEmpty() || def.coversSkillId(skill)) pool.add(reg);
        }

        // An unknown skill id leaves the pool empty, and the loot is returned unchanged.
        if (!pool.isEmpty()) {
            // nextInt(size) returns 0..size-1, so with 4 entries in the pool each has a 1-in-4
            // chance.
            DeferredItem<ManualItem> picked = pool.get(context.getRandom().nextInt(pool.size()));
            generatedLoot.add(new ItemStack(picked.get()));
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
