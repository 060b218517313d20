// Stand-in for Minecraft 1.20.1, written from how EntityWhispers calls it; the real host provides this class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/** A flat world: every column's ground ends just below GROUND_HEIGHT. */
public class ServerLevel extends Level {
    public static final int GROUND_HEIGHT = 64;

    private final MinecraftServer server;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The first free position above the ground of that column. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), GROUND_HEIGHT, pos.m_123343_());
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[spawn] " + entity.getType() + " at " + entity.m_20183_());
        return true;
    }

    public List<Entity> entities() {
        return entities;
    }
}
