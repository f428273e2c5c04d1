// Stand-in for Minecraft 1.20.1 (see README): a block position, which nothing here reads.
package net.minecraft.core;

public class BlockPos {
}
