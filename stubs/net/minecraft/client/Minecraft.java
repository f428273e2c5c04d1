// Stand-in for Minecraft 1.20.1 (see README): the one client, with a font and a GUI size. The
// host fills in its player, level and crosshair target.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public HitResult f_91077_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;

    public final Window window;
    /**
     * Filled by RegisterKeyMappingsEvent: only these mappings see key presses.
     */
    public final Set<KeyMapping> keyMappings = new LinkedHashSet<>();
    private final ToastComponent toasts = new ToastComponent(this);
    private final SoundManager sounds = new SoundManager();

    /**
     * The new client becomes the instance that m_91087_ returns.
     */
    public Minecraft(Window window) {
        this.window = window;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public ToastComponent m_91300_() { return toasts; }

    public SoundManager m_91106_() { return sounds; }

    /**
     * setScreen: the screen gets this client and the GUI size, is initialised, and is shown.
     */
    public void m_91152_(Screen screen) {
        screen.init(this, window.m_85445_(), window.m_85446_());
        f_91080_ = screen;
    }

    /**
     * A key press reaches the registered mappings on that key, and only while no screen is open.
     */
    public void pressKey(int keyCode) {
        if (f_91080_ != null) return;
        for (KeyMapping mapping : keyMappings) {
            if (mapping.keyCode == keyCode) mapping.clicks++;
        }
    }
}
