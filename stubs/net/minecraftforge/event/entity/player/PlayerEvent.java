// Stand-in for Forge 47 (see README): posted when the player logs out.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    public static class PlayerLoggedOutEvent extends PlayerEvent {
    }
}
