// Stand-in for Minecraft 1.20.1 (see README): a biome, known only by its key.
package net.minecraft.world.level.biome;

public class Biome {
}
