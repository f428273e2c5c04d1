// Stand-in for Minecraft 1.20.1 (see README): the key of a registry entry, by its location.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
}
