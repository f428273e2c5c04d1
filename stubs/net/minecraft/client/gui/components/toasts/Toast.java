// Stand-in for Minecraft 1.20.1 (see README): a toast draws itself and says whether it stays.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.gui.GuiGraphics;

public interface Toast {
    Visibility m_7172_(GuiGraphics graphics, ToastComponent toastComponent, long msSinceShown);

    enum Visibility { SHOW, HIDE }
}
