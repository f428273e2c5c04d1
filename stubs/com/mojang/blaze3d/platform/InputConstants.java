// Stand-in for Minecraft 1.20.1 (see README): only the key type the mod names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
