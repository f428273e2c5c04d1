// Stand-in for Minecraft 1.20.1 (see README): keeps the sounds played, in order.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    public final List<SoundEvent> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) { played.add(sound.sound()); }
}
