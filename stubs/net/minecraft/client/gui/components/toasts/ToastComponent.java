// Stand-in for Minecraft 1.20.1 (see README): the client's toasts, each shown until it hides.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ToastComponent {
    private final Minecraft minecraft;
    /**
     * Each toast with the time of its first render, or null before that.
     */
    private final Map<Toast, Long> shown = new LinkedHashMap<>();

    public ToastComponent(Minecraft minecraft) { this.minecraft = minecraft; }

    public Minecraft m_94929_() { return minecraft; }

    public void m_94922_(Toast toast) { shown.put(toast, null); }

    public List<Toast> toasts() { return new ArrayList<>(shown.keySet()); }

    /**
     * Draws each toast at nowMs, counted from its first render, and drops those that answer HIDE.
     */
    public void render(GuiGraphics graphics, long nowMs) {
        for (Toast toast : toasts()) {
            long since = nowMs - shown.merge(toast, nowMs, (first, now) -> first);
            if (toast.m_7172_(graphics, this, since) == Toast.Visibility.HIDE) shown.remove(toast);
        }
    }
}
