// Stand-in for Minecraft 1.20.1 (see README): the window, reduced to its GUI-scaled size.
package com.mojang.blaze3d.platform;

/**
 * m_85445_ is the GUI width and m_85446_ the GUI height.
 */
public record Window(int m_85445_, int m_85446_) {
}
