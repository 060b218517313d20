// Stand-in for Minecraft 1.20.1, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final List<String> received = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** Shows a system message on this player's screen, where the § formatting codes only colour it. */
    public void m_213846_(Component message) {
        received.add(message.getString());
        System.out.println("[chat] " + message.getString().replaceAll("§.", ""));
    }

    /** The messages this player has been sent, formatting codes included. */
    public List<String> received() {
        return received;
    }
}
