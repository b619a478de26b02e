/*
 * Wires the mod up at construction: attaches the item and loot-modifier registers to the mod bus
 * and registers Config.SPEC as the common config. The add_manual entry links the loot modifier
 * type to AddManualModifier.CODEC, supplied lazily through the register.
 */
package com.example.manuals;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Registers the manual items, the add_manual loot modifier and the config. */
@Mod("manuals")
public final class ManualsMod {

    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "manuals");

    public static final Supplier<MapCodec<AddManualModifier>> ADD_MANUAL = LOOT_MODIFIERS.register("add_manual", () -> AddManualModifier.CODEC);

    public ManualsMod(IEventBus modBus, ModContainer container) {
        // Touching ModItems runs its static block, which queues every manual item before the
        // register is attached to the bus.
        ModItems.ITEMS.register(modBus);
        LOOT_MODIFIERS.register(modBus);
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
