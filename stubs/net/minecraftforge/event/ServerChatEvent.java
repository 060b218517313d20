// Stand-in for Forge 47, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

/** Fired when a player sends a chat message. */
public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final Component message;

    public ServerChatEvent(ServerPlayer player, Component message) {
        this.player = player;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
