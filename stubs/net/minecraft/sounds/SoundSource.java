// Stand-in for Minecraft 1.20.1, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraft.sounds;

public enum SoundSource {
    AMBIENT
}
