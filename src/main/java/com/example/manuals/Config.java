package com.example.manuals;

import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Config for the Manuals mod.
 *
 * <ul>
 *   <li>{@link #RANKS_TO_UNLOCK} &mdash; how many tiers a player must read to unlock a skill (1&ndash;3).</li>
 *   <li>one boolean per skill id &mdash; per-skill on/off. {@code false} lifts the interaction gate for
 *       that skill, so its blocks/entities can be used freely; the skill's manuals stay cosmetic.</li>
 * </ul>
 */
public final class Config {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue RANKS_TO_UNLOCK;

    /**
     * Insertion order follows ManualSets.ALL, one entry per set id.
     */
    private static final Map<String, ModConfigSpec.BooleanValue> SKILL_GATES = new LinkedHashMap<>();

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("General Manuals settings").push("general");
        RANKS_TO_UNLOCK = b
                .comment(
                        "How many distinct manual tiers a player must read to fully unlock a skill.",
                        "Manuals come in tiers I, II and III, so this must be between 1 and 3.",
                        "1 = reading any single tier unlocks the skill.",
                        "3 = the player must read all three tiers (default)."
                )
                .defineInRange("ranksToUnlock", 3, 1, 3);
        b.pop();

        b.comment(
                "Enable or disable gating per skill.",
                "true  = players must read the matching manuals before using it (default).",
                "false = the skill's blocks/entities work normally; its manuals stay cosmetic."
        ).push("skills");
        // Each set gets one boolean keyed by its id, so renaming a set id also renames its config
        // key. ManualSets.ALL must be filled before this class initializes.
        for (ManualSet set : ManualSets.ALL) {
            ModConfigSpec.BooleanValue v = b
                    .comment("Gate the " + set.displayName + " skill.")
                    .define(set.id, true);
            SKILL_GATES.put(set.id, v);
        }
        b.pop();

        SPEC = b.build();
    }

    private Config() {}

    /** Whether the interaction gate is active for a skill. */
    public static boolean gatingEnabled(ManualSet set) {
        ModConfigSpec.BooleanValue v = SKILL_GATES.get(set.id);
        // A set with no entry, because it was not in ManualSets.ALL when the spec was built,
        // counts as gated.
        return v == null || v.get();
    }

    /**
     * Tiers a player must read to unlock a skill, never more than the skill's own tier count.
     * E.g. with the default of 3, single-tier manuals still unlock on a single read.
     */
    public static int ranksRequired(ManualSet set) {
        // For example, with ranksToUnlock 3, a three-tier skill needs 3 reads and a one-tier skill
        // needs 1. With ranksToUnlock 2, a three-tier skill needs 2.
        return Math.min(RANKS_TO_UNLOCK.get(), set.tiers);
    }
}
