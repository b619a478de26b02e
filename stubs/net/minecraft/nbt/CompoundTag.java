// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public void put(String key, Tag value) { values.put(key, value); }

    /**
     * Unlike Minecraft, other numeric tags read as 0 here.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void putInt(String key, int value) { values.put(key, value); }
}
