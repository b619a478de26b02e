package com.example.manuals;

/** One skill that manuals teach, with its tiers I..{@link #tiers}. */
public class ManualSet {

    public final String id;
    public final String displayName;
    public final int tiers;

    public ManualSet(String id, String displayName, int tiers) {
        this.id = id;
        this.displayName = displayName;
        this.tiers = tiers;
    }

    /** The read bits of every tier: bit (rank-1) per tier, e.g. 0b111 for three tiers. */
    public int fullMask() {
        return (1 << tiers) - 1;
    }
}
