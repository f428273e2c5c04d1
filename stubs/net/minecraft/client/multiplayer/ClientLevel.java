// Stand-in for Minecraft 1.20.1 (see README): the client's level, in one dimension and biome.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(String dimension, String biome) { super(true, dimension, biome); }
}
