/*
 * Declares every manual definition as a constant and, through register, appends each one to ALL as
 * class initialization runs. ALL therefore lists the nine basic kinds, then the two large kinds,
 * then Master, in declaration order. Code elsewhere iterates ALL, so a new kind needs a constant
 * wrapped in register to be seen.
 */
package com.example.manuals;

import java.util.ArrayList;
import java.util.List;

/** The catalog of every manual/volume offered. */
public final class ManualDefs {

    /**
     * Must stay declared above the constants, because static initializers run in text order and
     * register would otherwise add to a null list.
     */
    public static final List<ManualDef> ALL = new ArrayList<>();

    // ---------------------------------------------------------------------
    // Individual skill manuals (Manual I, II, III) — 9 kinds
    // ---------------------------------------------------------------------
    public static final ManualDef ENCHANTING    = register(ManualDef.basic("enchanting",    "Enchanting",    ManualSets.ENCHANTING));
    /**
     * Basic kinds get three tiers and exactly one covered skill.
     */
    public static final ManualDef BREWING       = register(ManualDef.basic("brewing",       "Brewing",       ManualSets.BREWING));
    public static final ManualDef ANVILS        = register(ManualDef.basic("anvils",        "Anvils",        ManualSets.ANVILS));
    public static final ManualDef SMITHING      = register(ManualDef.basic("smithing",      "Smithing",      ManualSets.SMITHING));
    public static final ManualDef STONECUTTING  = register(ManualDef.basic("stonecutting",  "Stonecutting",  ManualSets.STONECUTTING));
    public static final ManualDef GRINDSTONE    = register(ManualDef.basic("grindstone",    "Grindstone",    ManualSets.GRINDSTONE));
    public static final ManualDef FLETCHING     = register(ManualDef.basic("fletching",     "Fletching",     ManualSets.FLETCHING));
    public static final ManualDef LOOMS         = register(ManualDef.basic("looms",         "Looms",         ManualSets.LOOMS));
    public static final ManualDef TRADE         = register(ManualDef.basic("trade",         "the Trade",     ManualSets.TRADE));

    // ---------------------------------------------------------------------
    // Large manuals (Manual I, II, III) — 2 kinds
    // ---------------------------------------------------------------------
    public static final ManualDef ARCANE        = register(ManualDef.large("arcane",        "the Arcane",    ManualSets.ENCHANTING, ManualSets.BREWING));
    /**
     * Large kinds cover two skills, which doubles their villager price: tier II costs 14 times 2,
     * so 28 emeralds.
     */
    public static final ManualDef BLACKSMITHING = register(ManualDef.large("blacksmithing", "Blacksmithing", ManualSets.ANVILS, ManualSets.SMITHING));

    // ---------------------------------------------------------------------
    // Master Manual (single tier) — covers every skill
    // ---------------------------------------------------------------------
    public static final ManualDef MASTER        = register(ManualDef.master("master", "Master", new ArrayList<>(ManualSets.ALL)));

    /**
     * Returns its argument so each constant is defined and registered in a single expression.
     */
    private static ManualDef register(ManualDef def) {
        ALL.add(def);
        return def;
    }

    private ManualDefs() {}
}
