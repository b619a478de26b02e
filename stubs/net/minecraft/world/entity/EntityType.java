// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    public static final EntityType<Entity> VILLAGER = new EntityType<>();
    public static final EntityType<Entity> WANDERING_TRADER = new EntityType<>();
}
