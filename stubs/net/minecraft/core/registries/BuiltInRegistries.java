// Stand-in for Minecraft 1.20.1 (see README): of the built-in registries, the entity types.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final List<EntityType<?>> f_256780_ = EntityType.REGISTERED;
}
