// Stand-in for Forge 47, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** The entry of that id, null when none. */
    V getValue(ResourceLocation key);

    void register(ResourceLocation key, V value);
}
