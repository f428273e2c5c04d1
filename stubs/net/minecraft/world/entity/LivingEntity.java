// Stand-in for Minecraft 1.20.1 (see README): a living entity, with its type's max health.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float m_21233_() { return m_6095_().maxHealth; }
}
