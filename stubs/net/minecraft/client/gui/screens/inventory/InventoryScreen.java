// Stand-in for Minecraft 1.20.1 (see README): the model is recorded by its entity's name.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    public static void m_274545_(GuiGraphics graphics, int x, int y, int size, float lookX, float lookY, LivingEntity entity) {
        graphics.model(entity.m_6095_().m_20676_().getString(), x, y, size);
    }
}
