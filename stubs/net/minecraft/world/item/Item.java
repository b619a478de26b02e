// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    public Item(Properties properties) {}

    @Override public Item asItem() { return this; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /**
     * Gives the class's simple name, not Minecraft's translated item description.
     */
    public Component getName(ItemStack stack) { return Component.literal(getClass().getSimpleName()); }

    public static class Properties {
        public Properties stacksTo(int maxStackSize) { return this; }
    }
}
