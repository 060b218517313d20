// Stand-in for Forge 47, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Subscribes each @SubscribeEvent method of the object, by its one parameter's event type. */
    void register(Object target);

    void unregister(Object target);

    /** Calls each subscriber whose parameter type accepts the event. */
    boolean post(Event event);
}
