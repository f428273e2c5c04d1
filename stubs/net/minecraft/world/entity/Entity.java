// Stand-in for Minecraft 1.20.1 (see README): an entity of a type, with an id and a turn.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private static int lastId = 0;
    private final int id = ++lastId;
    private final EntityType<?> type;
    private float yaw, bodyYaw, headYaw;

    public Entity(EntityType<?> type, Level level) { this.type = type; }

    public int m_19879_() { return id; }

    public EntityType<?> m_6095_() { return type; }

    public BlockPos m_20183_() { return new BlockPos(); }

    public void m_146922_(float yaw) { this.yaw = yaw; }

    public void m_5618_(float bodyYaw) { this.bodyYaw = bodyYaw; }

    public void m_5616_(float headYaw) { this.headYaw = headYaw; }
}
