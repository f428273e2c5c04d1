// Stand-in for Minecraft 1.20.1 (see README): instead of drawing, it keeps one line for each
// text, fill, blit and model, for the host to print and the tests to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/**
 * Records draw calls as text and draws nothing; colours, shadows and texture offsets are dropped,
 * which Minecraft's GuiGraphics would render.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        drawn.add("fill  (" + x1 + "," + y1 + ")-(" + x2 + "," + y2 + ")");
    }

    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawn.add("text  (" + x + "," + y + ") " + text);
    }

    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        m_280056_(font, text.getString(), x, y, colour, shadow);
    }

    public void m_280649_(Font font, FormattedCharSequence text, int x, int y, int colour, boolean shadow) {
        m_280056_(font, text.text(), x, y, colour, shadow);
    }

    public void m_280137_(Font font, String text, int x, int y, int colour) {
        m_280056_(font, text, x - font.width(text) / 2, y, colour, true);
    }

    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280137_(font, text.getString(), x, y, colour);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit  (" + x + "," + y + ") " + width + "x" + height + " " + texture);
    }

    public void model(String entityName, int x, int y, int size) {
        drawn.add("model (" + x + "," + y + ") size " + size + " " + entityName);
    }
}
