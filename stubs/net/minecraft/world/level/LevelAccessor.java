// Stand-in for Minecraft 1.20.1 (see README): what the level events hand on.
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean m_5776_();
}
