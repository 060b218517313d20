// Stand-in for the Minecraft 1.20.1 dedicated server with Forge 47: it plays the host's part so that the
// mod can be run from a console. The real host provides all of this.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Arguments: the mod's class name, then the ids of entity types that other installed mods register.
 * Console lines: "/tick N" runs N server ticks, "/time set N" sets the overworld's day time, any other line
 * is the player's chat.
 */
public final class StandInServer {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"\\s*(#.*)?");

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: StandInServer <mod class> [entity type id ...]");
            System.exit(2);
        }
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = addPlayer(server);
        for (int i = 1; i < args.length; i++) {
            ResourceLocation id = ResourceLocation.m_135820_(args[i]);
            if (id == null) {
                System.err.println("invalid entity type id: " + args[i]);
                System.exit(2);
            }
            registerEntityType(id);
        }
        try {
            loadMod(args[0]);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            System.err.println("cannot load mod " + args[0] + ": " + (e instanceof IllegalArgumentException ? e.getMessage() : e));
            System.exit(1);
        }
        System.out.println("Loaded " + args[0] + ". Type chat, /tick N or /time set N.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            handle(server, player, line.trim());
        }
    }

    /** A player joining the overworld at (0.5, ground, 0.5). */
    public static ServerPlayer addPlayer(MinecraftServer server) {
        ServerPlayer player = new ServerPlayer(server.m_129783_());
        player.m_6027_(0.5, ServerLevel.GROUND_HEIGHT, 0.5);
        server.m_6846_().m_11314_().add(player);
        return player;
    }

    /** Registers an entity type under that id, as the other mod that owns it would. */
    public static void registerEntityType(ResourceLocation id) {
        ForgeRegistries.ENTITY_TYPES.register(id, new EntityType<Entity>(id.toString(), Entity::new));
    }

    /** Creates the mod as the loader does: the class carries @Mod and its id is a [[mods]] modId in a mods.toml. */
    public static Object loadMod(String className) throws ReflectiveOperationException, IOException {
        Class<?> modClass = Class.forName(className, true, StandInServer.class.getClassLoader());
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(className + " carries no @Mod");
        if (!declaredModIds(modClass.getClassLoader()).contains(mod.value())) {
            throw new IllegalArgumentException("mod id " + mod.value() + " is declared in no META-INF/mods.toml");
        }
        return modClass.getConstructor().newInstance();
    }

    private static Set<String> declaredModIds(ClassLoader loader) throws IOException {
        Set<String> ids = new HashSet<>();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            try (InputStream toml = tomls.nextElement().openStream()) {
                boolean inMods = false;
                for (String line : new String(toml.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    line = line.trim();
                    if (line.startsWith("[")) inMods = line.equals("[[mods]]");
                    Matcher matcher = MOD_ID.matcher(line);
                    if (inMods && matcher.matches()) ids.add(matcher.group(1));
                }
            }
        }
        return ids;
    }

    /** Runs one console line. */
    public static void handle(MinecraftServer server, ServerPlayer player, String line) {
        try {
            if (line.startsWith("/tick ")) {
                for (int n = Integer.parseInt(line.substring(6).trim()); n > 0; n--) server.tick();
            } else if (line.startsWith("/time set ")) {
                server.m_129783_().setDayTime(Long.parseLong(line.substring(10).trim()));
            } else if (!line.isEmpty()) {
                MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(line)));
            }
        } catch (NumberFormatException e) {
            System.out.println("not a number: " + line);
        }
    }
}
