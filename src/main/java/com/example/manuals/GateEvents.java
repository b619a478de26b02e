/*
 * Cancels right-clicks on blocks and entities that ManualSets maps to a skill until the player has
 * read enough tiers of it. Both handlers resolve the skill first and return early when none is
 * mapped or its gate is disabled in Config. They then compare ManualProgress.readCount against
 * Config.ranksRequired. Cancellation happens on both client and server, while the action-bar
 * notice is sent only from the server side.
 */
package com.example.manuals;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Blocks right-click interaction with mapped blocks/entities until the player has read at
 * least {@link Config#ranksRequired} tiers of the covering skill &mdash; per the ranks config,
 * and skipped entirely when that skill's gate is disabled in the config.
 */
@EventBusSubscriber(modid = "manuals")
public final class GateEvents {

    private GateEvents() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        // The block is taken from the state at the clicked position and looked up by Block alone,
        // so every state of that block is gated alike.
        Block block = level.getBlockState(event.getPos()).getBlock();
        ManualSet set = ManualSets.forBlock(block);
        if (set == null || !Config.gatingEnabled(set)) return;
        if (!ManualProgress.hasReadAll(player, set)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            if (!level.isClientSide) {
                notifyLocked(player, set);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity target = event.getTarget();
        // Entities are matched by their type, not by the individual instance.
        ManualSet set = ManualSets.forEntity(target.getType());
        if (set == null || !Config.gatingEnabled(set)) return;
        if (!ManualProgress.hasReadAll(player, set)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            if (!player.level().isClientSide) {
                notifyLocked(player, set);
            }
        }
    }

    /**
     * Shows progress against the requirement, so one tier read of three required renders as "(1/3
     * manuals read)". The true flag puts the notice on the action bar rather than in chat.
     */
    private static void notifyLocked(Player player, ManualSet set) {
        int read = ManualProgress.readCount(player, set);
        int need = Config.ranksRequired(set);
        player.displayClientMessage(
                Component.literal("You must study " + set.displayName + " before using this. (" + read + "/" + need + " manuals read)")
                        .withStyle(ChatFormatting.RED),
                true // action bar
        );
    }
}
