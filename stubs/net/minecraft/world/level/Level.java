// Stand-in for Minecraft 1.20.1 (see README): a level on the client or server side, in one
// dimension, with one biome everywhere (none when the biome is null).
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class Level implements LevelAccessor {
    private final boolean clientSide;
    private final ResourceKey<Level> dimension;
    private final Holder<Biome> biome;

    public Level(boolean clientSide, String dimension, String biome) {
        this.clientSide = clientSide;
        this.dimension = new ResourceKey<>(new ResourceLocation(dimension));
        this.biome = new Holder<>(Optional.ofNullable(biome).map(id -> new ResourceKey<>(new ResourceLocation(id))));
    }

    @Override
    public boolean m_5776_() { return clientSide; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
}
