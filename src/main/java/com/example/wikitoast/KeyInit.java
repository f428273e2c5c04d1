/*
 * Defines one client-only key binding, defaulting to H, and registers it when the mod event bus
 * fires the key-mapping registration event.
 */
package com.example.wikitoast;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "wikitoast", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyInit {
    /**
     * WikiLookHandler polls this binding every client tick, and each press opens the encyclopedia
     * screen.
     */
    public static final KeyMapping OPEN_ENCYCLOPEDIA = new KeyMapping("key.wikitoast.open_encyclopedia", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_H, "category.wikitoast.mod_menu");

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) { event.register(OPEN_ENCYCLOPEDIA); }
}
