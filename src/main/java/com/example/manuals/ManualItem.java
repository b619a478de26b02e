/*
 * Defines the usable manual: on the server, using it records its tier for every skill its def
 * covers, or unlocks every skill for a master def, then tells the player on the action bar whether
 * anything new was learned. Its display name is built from the def's display name, the number of
 * skills it covers and the tier.
 */
package com.example.manuals;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** One tier of a manual; reading it records the tier for every skill it covers. */
public class ManualItem extends Item {

    private final ManualDef def;
    private final int tier;

    public ManualItem(ManualDef def, int tier, Properties properties) {
        super(properties);
        this.def = def;
        this.tier = tier;
    }

    public ManualDef getDef() {
        return def;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            // learned starts true for a master def, so master manuals always report "You studied";
            // otherwise it turns true if any markRead returns true, and |= (not ||) still calls
            // markRead for every set.
            boolean learned = def.master;
            if (def.master) ManualProgress.unlockAll(player);
            else for (ManualSet set : def.skills) learned |= ManualProgress.markRead(player, set, tier);
            String name = getName(stack).getString();
            player.displayClientMessage(Component.literal((learned ? "You studied " : "You have already read ") + name + "."), true);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    /** Built from the def, e.g. "Manual of Enchanting I", "Large Manual of the Arcane II", "Master Manual". */
    @Override
    public Component getName(ItemStack stack) {
        if (def.master) return Component.literal(def.displayName + " Manual");
        String kind = def.skills.size() > 1 ? "Large Manual of " : "Manual of ";
        return Component.literal(kind + def.displayName + " " + "I".repeat(tier));
    }
}
