// Stand-in for Minecraft 1.20.1 (see README): the client's player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity {
    public LocalPlayer(ClientLevel level) { super(null, level); }
}
