// Stand-in for Forge 47 (see README): posted on the mod bus so that mods register their keys.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) { Minecraft.m_91087_().keyMappings.add(mapping); }
}
