// Stand-in for Forge 47, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {
        private final Map<String, EntityType<?>> entries = new HashMap<>();

        @Override
        public EntityType<?> getValue(ResourceLocation key) {
            return entries.get(key.toString());
        }

        @Override
        public void register(ResourceLocation key, EntityType<?> value) {
            entries.put(key.toString(), value);
        }
    };
}
