// Stand-in for Minecraft 1.20.1 (see README): a registry entry, known by its key if it has one.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(Optional<ResourceKey<T>> m_203543_) {
}
