// Stand-in for Forge 47 (see README): posted when the in-game overlay is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries the overlay's graphics and window; Forge's event also has Pre, the overlay and the
 * partial tick.
 */
public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;
    private final Window window;

    protected RenderGuiOverlayEvent(GuiGraphics guiGraphics, Window window) {
        this.guiGraphics = guiGraphics;
        this.window = window;
    }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public Window getWindow() { return window; }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics guiGraphics, Window window) { super(guiGraphics, window); }
    }
}
