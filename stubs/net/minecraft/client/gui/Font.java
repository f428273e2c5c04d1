// Stand-in for Minecraft 1.20.1 (see README): a font with one fixed width per character.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final int CHAR_WIDTH = 6;

    public int width(String text) { return text.length() * CHAR_WIDTH; }

    /**
     * Splits the text into lines by words, each line at most maxWidth wide unless one word alone
     * is wider.
     */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && width(joined) > maxWidth) {
                lines.add(new FormattedCharSequence(line));
                joined = word;
            }
            line = joined;
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
