// Stand-in for Minecraft 1.20.1 (see README): a handful of vanilla entity types, by id, display
// name and max health; the arrow is not living.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/**
 * Each register call appends to REGISTERED, so the list keeps registration order, and lookup by id
 * searches that same list.
 */
public class EntityType<T extends Entity> {
    public static final List<EntityType<?>> REGISTERED = new ArrayList<>();
    public static final EntityType<Zombie> f_20501_ = register("zombie", "Zombie", 20, Zombie::new);

    static {
        register("skeleton", "Skeleton", 20, LivingEntity::new);
        register("creeper", "Creeper", 20, LivingEntity::new);
        register("spider", "Spider", 16, LivingEntity::new);
        register("cave_spider", "Cave Spider", 12, LivingEntity::new);
        register("enderman", "Enderman", 40, LivingEntity::new);
        register("pig", "Pig", 10, LivingEntity::new);
        register("cow", "Cow", 10, LivingEntity::new);
        register("chicken", "Chicken", 4, LivingEntity::new);
        register("iron_golem", "Iron Golem", 100, LivingEntity::new);
        register("armor_stand", "Armor Stand", 20, LivingEntity::new);
        register("arrow", "Arrow", 0, Entity::new);
    }

    private final ResourceLocation id;
    private final Component name;
    final float maxHealth;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String id, String name, float maxHealth, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = new ResourceLocation(id);
        this.name = Component.m_237113_(name);
        this.maxHealth = maxHealth;
        this.factory = factory;
    }

    public static <T extends Entity> EntityType<T> register(String id, String name, float maxHealth, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(id, name, maxHealth, factory);
        REGISTERED.add(type);
        return type;
    }

    public Component m_20676_() { return name; }

    /**
     * This stub always runs the factory, unlike Minecraft, which returns null when the type is not
     * enabled in the level's features.
     */
    public T m_20615_(Level level) { return factory.apply(this, level); }

    /**
     * The registered type with this id ("cave_spider" or "minecraft:cave_spider"), if any.
     */
    public static Optional<EntityType<?>> m_20632_(String id) {
        ResourceLocation location = new ResourceLocation(id);
        return REGISTERED.stream().filter(type -> type.id.equals(location)).findFirst();
    }
}
