// Stand-in for Forge 47 (see README): the base of the events.
package net.minecraftforge.eventbus.api;

public class Event {
}
