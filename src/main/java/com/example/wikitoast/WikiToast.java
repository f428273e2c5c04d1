/*
 * Draws a toast announcing an identified mob type: a 160 × 32 background from the vanilla toast
 * texture and two text lines. It plays a sound once and hides after 5000 ms of display.
 */
package com.example.wikitoast;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;

public class WikiToast implements Toast {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/toasts.png");
    private final EntityType<?> entityType;
    /**
     * The toast is redrawn every frame, so this flag limits the sound to the first frame with
     * positive elapsed time.
     */
    private boolean playedSound = false;
    
    public WikiToast(EntityType<?> type) { this.entityType = type; }
    
    @Override
    public Visibility m_7172_(GuiGraphics guiGraphics, ToastComponent toastComponent, long delta) {
        // Itt renderelünk egy 160x32 pixeles vanilla toast hátteret, amire a szöveg kerül
        RenderSystem.setShaderTexture(0, TEXTURE);
        guiGraphics.m_280218_(TEXTURE, 0, 0, 0, 0, 160, 32);
        
        // Jelenítsük meg, hogy mi lett vizsgálva
        guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, Component.m_237113_("New Mob Identified!"), 30, 7, 0xFFFF00, false);
        String mobName = entityType.m_20676_().getString();
        guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, Component.m_237113_(mobName + " Discovered"), 30, 18, 0xFFFFFF, false);
        
        if (!playedSound && delta > 0) {
            toastComponent.m_94929_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12496_, 1.0F, 1.0F));
            playedSound = true;
        }
        
        // delta is the elapsed display time in ms, so the toast stays up for five seconds.
        return delta >= 5000 ? Visibility.HIDE : Visibility.SHOW;
    }
}
