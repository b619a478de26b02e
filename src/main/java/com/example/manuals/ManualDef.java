package com.example.manuals;

import java.util.List;

/**
 * Definition of a manual. All manuals are a core line of three tiers (I, II, III) except Master.
 * {@link #skills} lists every skill this manual covers: one skill for "Manual" kinds,
 * several for "Large Manual" kinds, and all skills for the Master Manual.
 */
public class ManualDef {

    public final String id;
    public final String displayName;
    public final int tiers;                 // 1 (single tier) or 3 (Manual I/II/III)
    public final List<ManualSet> skills;    // covered skills (one for single-skill, all for Master)
    public final boolean master;

    public ManualDef(String id, String displayName, int tiers, List<ManualSet> skills, boolean master) {
        this.id = id;
        this.displayName = displayName;
        this.tiers = tiers;
        this.skills = skills;
        this.master = master;
    }

    public static ManualDef basic(String id, String displayName, ManualSet skill) {
        return new ManualDef(id, displayName, 3, List.of(skill), false);
    }

    /**
     * Large manuals have three tiers, and each tier covers every listed skill. The trade price
     * scales with the number of skills listed here.
     */
    public static ManualDef large(String id, String displayName, ManualSet... skills) {
        return new ManualDef(id, displayName, 3, List.of(skills), false);
    }

    /**
     * Master has a single tier. Its master flag keeps it out of loot pools and villager trades.
     */
    public static ManualDef master(String id, String displayName, List<ManualSet> skills) {
        return new ManualDef(id, displayName, 1, skills, true);
    }

    /**
     * Matches by ManualSet equality. coversSkillId matches by id string instead.
     */
    public boolean coversSkill(ManualSet set) {
        return skills.contains(set);
    }

    /**
     * The id comparison is case-sensitive. An unknown id returns false.
     */
    public boolean coversSkillId(String setId) {
        for (ManualSet s : skills) if (s.id.equals(setId)) return true;
        return false;
    }
}
