// Stand-in for Minecraft 1.20.1, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    private final List<String> sounds = new ArrayList<>();
    private long dayTime;

    /** Day time in ticks, 24000 a day. */
    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Plays a sound at a position; a null player means everyone near it hears it. */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.toString());
        System.out.println("[sound] " + sound + " at " + pos);
    }

    /** The ids of the sounds played so far. */
    public List<String> sounds() {
        return sounds;
    }
}
