// Stand-in for Minecraft 1.20.1, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    String getString();
}
