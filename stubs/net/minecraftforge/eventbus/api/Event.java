// Stand-in for Forge 47, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraftforge.eventbus.api;

/** Base of all events. */
public class Event {
}
