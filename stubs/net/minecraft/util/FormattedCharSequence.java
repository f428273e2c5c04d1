// Stand-in for Minecraft 1.20.1 (see README): one line of split text.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
