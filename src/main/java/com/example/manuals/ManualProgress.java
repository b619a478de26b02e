package com.example.manuals;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Stores, per player and per skill, which manual volumes have been read.
 *
 * <p>Stored in the player's persistent data ({@code PlayerPersisted/manuals}) as an integer
 * bit-mask per skill id: bit {@code (rank-1)} is set once tier {@code rank} has been read.
 */
public final class ManualProgress {

    private static final String MANUALS_KEY = "manuals";

    /**
     * Creates the PlayerPersisted and manuals compounds on first access, even for reads. The
     * returned tag is the stored one, so writes to it persist on the player.
     */
    private static CompoundTag manualsTag(Player player) {
        CompoundTag data = player.getPersistentData();
        CompoundTag persisted;
        if (data.contains("PlayerPersisted")) {
            persisted = data.getCompound("PlayerPersisted");
        } else {
            persisted = new CompoundTag();
            data.put("PlayerPersisted", persisted);
        }
        if (!persisted.contains(MANUALS_KEY)) {
            persisted.put(MANUALS_KEY, new CompoundTag());
        }
        return persisted.getCompound(MANUALS_KEY);
    }

    /** Raw read-bitmask for a skill (bit rank-1 = tier read). */
    public static int readMask(Player player, ManualSet set) {
        // A missing key reads as 0, meaning no tier read.
        return manualsTag(player).getInt(set.id);
    }

    public static boolean hasRead(Player player, ManualSet set, int rank) {
        // rank is 1-based, so tier 3 tests bit 2 (value 4).
        return (readMask(player, set) & (1 << (rank - 1))) != 0;
    }

    /** Marks a tier as read. Returns {@code true} only the first time it is read. */
    public static boolean markRead(Player player, ManualSet set, int rank) {
        CompoundTag tag = manualsTag(player);
        int mask = tag.getInt(set.id);
        int bit = 1 << (rank - 1);
        // A repeat read writes nothing and returns false.
        if ((mask & bit) != 0) return false;
        tag.putInt(set.id, mask | bit);
        return true;
    }

    /** Whether the player has read enough tiers to unlock this skill (see {@link Config#ranksRequired}). */
    public static boolean hasReadAll(Player player, ManualSet set) {
        return readCount(player, set) >= Config.ranksRequired(set);
    }

    /** Number of distinct tiers read for a skill. */
    public static int readCount(Player player, ManualSet set) {
        // Bits outside set.fullMask() are ignored. For example, with mask 0b101 and fullMask
        // 0b001, the count is 1.
        return Integer.bitCount(readMask(player, set) & set.fullMask());
    }

    /** Marks every tier of every skill as read. */
    public static void unlockAll(Player player) {
        CompoundTag tag = manualsTag(player);
        for (ManualSet set : ManualSets.ALL) {
            // Overwrites any existing mask rather than OR-ing into it.
            tag.putInt(set.id, set.fullMask());
        }
    }

    private ManualProgress() {}
}
