package com.tormerel.entitywhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Every job through the event bus, with the mod loaded as the stand-in server loads it. */
class EntityWhispersTest {
    /**
     * Speaker prefixes; received() keeps the § codes, so lines are matched with them included.
     */
    private static final String CALLER = "§5<The Caller> §f";
    private static final String FOG = "§8<The Man From The Fog> §f";
    private static final String UNKNOWN = "§4<Unknown> §f";

    private MinecraftServer server;
    private ServerPlayer player;
    private ServerLevel level;
    private Object mod;

    @Mod("undeclared")
    public static class Undeclared {
    }

    // cave_dweller:cave_dweller is left unregistered in every test.
    @BeforeAll
    static void registerOtherModsEntities() {
        // Registered once for the class, so that lookups of these ids find a type.
        for (String id : List.of("man:mftfhang", "weeping_angels:weeping_angel")) {
            StandInServer.registerEntityType(ResourceLocation.m_135820_(id));
        }
    }

    @BeforeEach
    void load() throws Exception {
        server = new MinecraftServer();
        level = server.m_129783_();
        player = StandInServer.addPlayer(server);
        mod = StandInServer.loadMod(EntityWhispers.class.getName());
    }

    @AfterEach
    void unload() {
        // EVENT_BUS is static, so a mod left registered would also answer later tests' chat and
        // ticks.
        MinecraftForge.EVENT_BUS.unregister(mod);
    }

    private void chat(String line) {
        // Unlike StandInServer.handle, this does not trim the line and still posts an empty one.
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(line)));
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    private List<String> received() {
        return player.received();
    }

    private long count(String line) {
        return received().stream().filter(line::equals).count();
    }

    private static double distance(Entity entity, ServerPlayer from) {
        // Horizontal distance only; the spawn height is checked separately.
        return Math.hypot(entity.m_20185_() - from.m_20185_(), entity.m_20189_() - from.m_20189_());
    }

    @Test
    void loadedModHearsConsoleChatAndTicks() {
        assertInstanceOf(EntityWhispers.class, mod);
        // Takes the console path: the plain line becomes chat, then 59 and 241 ticks run, 300 in
        // all.
        StandInServer.handle(server, player, "help");
        StandInServer.handle(server, player, "/tick 59");
        assertEquals(List.of(), received());
        StandInServer.handle(server, player, "/tick 241");
        assertEquals(1, received().size());
    }

    @Test
    void refusesClassesTheLoaderWouldNotLoad() {
        // Undeclared's id is in no mods.toml, and String carries no @Mod.
        assertThrows(IllegalArgumentException.class, () -> StandInServer.loadMod(Undeclared.class.getName()));
        assertThrows(IllegalArgumentException.class, () -> StandInServer.loadMod(String.class.getName()));
    }

    @Test
    void oneChatLineWakesEachMatchingVoiceWithItsSound() {
        chat("HELP, the moon statue!");
        // The voices answer after more than 59 ticks and within 300.
        tick(59);
        assertEquals(List.of(), received());
        tick(241);
        assertEquals(3, received().size());
        List<String> expectedSounds = new ArrayList<>();
        List<String> prefixes = new ArrayList<>(List.of(CALLER, FOG, "§7<Weeping Angels> §f"));
        for (String line : received()) {
            if (line.startsWith(UNKNOWN)) continue;
            // Each prefix is removed once it is used, so orElseThrow fails on an unexpected voice
            // or on one that speaks twice.
            String prefix = prefixes.stream().filter(line::startsWith).findFirst().orElseThrow();
            prefixes.remove(prefix);
            if (prefix.equals(CALLER)) expectedSounds.add("entitywhispers:caller_whisper");
            if (prefix.equals(FOG)) expectedSounds.add("entitywhispers:fog_warning");
        }
        // Sounds follow the order of the lines; the Weeping Angels line plays none.
        assertEquals(expectedSounds, level.sounds());

        chat("bonjour");
        tick(300);
        assertEquals(3, received().size());
    }

    @Test
    void attackSummonsFarOnTheGroundAndRepliesWithoutWakingAVoice() {
        chat("attack man");
        Entity man = level.entities().get(0);
        assertEquals("man:mftfhang", man.getType().toString());
        double distance = distance(man, player);
        assertTrue(distance >= 48.5 && distance <= 101.5, "distance " + distance);
        // The floored y is 65, one above the height the stub heightmap returns.
        assertEquals(ServerLevel.GROUND_HEIGHT + 1, man.m_20183_().m_123342_());
        tick(39);
        assertEquals(List.of(), received());
        tick(1);
        // The reply comes on exactly the 40th tick, and no voice follows in the next 300.
        assertEquals(List.of(FOG + "Tu n'aurais pas dû demander ça."), received());
        assertEquals(List.of("entitywhispers:fog_warning"), level.sounds());
        tick(300);
        assertEquals(1, received().size());
    }

    @Test
    void attackOnAnUnregisteredEntityTellsOnlyThatPlayer() {
        ServerPlayer other = StandInServer.addPlayer(server);
        chat("attaque dweller");
        // The error reaches only the chatting player, and nothing spawns.
        assertEquals(List.of("§cEntité introuvable : cave_dweller:cave_dweller"), received());
        assertEquals(List.of(), other.received());
        assertEquals(List.of(), level.entities());
        tick(40);
        // The reply still comes 40 ticks later and reaches the other player too.
        assertEquals(List.of("§4<Cave Dweller> §fTu l'as appelé."), other.received());
    }

    @Test
    void herobrineStrikesLightningFarAndSpeaksAfter60Ticks() {
        chat("attack herobrine");
        assertEquals(1, level.entities().size());
        Entity bolt = level.entities().get(0);
        // This is a vanilla lightning bolt, not the result of a registry lookup.
        assertSame(EntityType.f_20465_, bolt.getType());
        double distance = distance(bolt, player);
        assertTrue(distance >= 48.5 && distance <= 101.5, "distance " + distance);
        tick(59);
        assertEquals(List.of(), received());
        tick(241);
        assertEquals(List.of("§7<Herobrine> §fJe suis déjà là."), received());
    }

    @Test
    void scriptedDaysSendTheirLinesAtOnceAndOnce() {
        // Lines sent as each day begins; days not listed send none.
        Map<Integer, Integer> lines = Map.of(5, 1, 7, 2, 10, 2, 14, 2, 18, 2, 22, 2, 25, 2, 27, 1, 30, 3);
        for (int day = 4; day <= 30; day++) {
            int before = received().size();
            // For day 5, the time starts at 119999 and two ticks take it to 120001, which must
            // give exactly one line.
            level.setDayTime(day * 24000L - 1);
            tick(2);
            assertEquals(lines.getOrDefault(day, 0), received().size() - before, "day " + day);
        }
        assertEquals("§4<Unknown> §fTu es encore là.", received().get(0));
    }

    @Test
    void randomLinesComeAfter24000TicksThenEvery15To45Minutes() {
        // The first random line comes on tick 24020 after load.
        tick(24019);
        assertEquals(List.of(), received());
        tick(1);
        assertEquals(1, received().size());
        assertTrue(received().get(0).startsWith(UNKNOWN), received().get(0));
        // 18019 ticks, just past 15 minutes at 1200 ticks a minute, bring nothing; 36001 more,
        // 54020 after the first line, bring the second.
        tick(15 * 1200 + 19);
        assertEquals(1, received().size());
        tick(30 * 1200 + 1);
        assertEquals(2, received().size());
        // Random lines play no sound.
        assertEquals(List.of(), level.sounds());
    }

    @Test
    void corruptionStagesFireOnceEach80TicksLater() {
        // Four attacks on the unregistered dweller give no stage even after 200 ticks; the fifth
        // gives one exactly 80 ticks later.
        for (int i = 0; i < 4; i++) chat("attack dweller");
        tick(200);
        String first = UNKNOWN + "Quelque chose a changé.";
        assertEquals(0, count(first));
        chat("attack dweller");
        tick(79);
        assertEquals(0, count(first));
        tick(1);
        assertEquals(1, count(first));

        // At twenty attacks, three more stages come within 80 ticks, each once, and "Il est
        // temps." comes only within the next 80.
        for (int i = 0; i < 15; i++) chat("attack dweller");
        tick(80);
        assertEquals(1, count(FOG + "Arrête maintenant."));
        assertEquals(1, count(UNKNOWN + "Cette fin existe déjà."));
        assertEquals(1, count(FOG + "Je ne peux plus rien faire."));
        assertEquals(0, count(UNKNOWN + "Il est temps."));
        tick(80);
        assertEquals(1, count(UNKNOWN + "Il est temps."));

        for (int i = 0; i < 5; i++) chat("attack dweller");
        tick(200);
        // Five more attacks repeat no stage that was already sent.
        for (String stage : List.of(first, FOG + "Arrête maintenant.", UNKNOWN + "Il est temps.")) {
            assertEquals(1, count(stage), stage);
        }
    }

    @Test
    void startPhaseTicksDeliverNothing() {
        chat("knock knock");
        level.setDayTime(5 * 24000L);
        // START events alone leave the day time at 120000 and bring no line; 300 full ticks then
        // bring two.
        for (int i = 0; i < 300; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        }
        assertEquals(List.of(), received());
        tick(300);
        assertEquals(2, received().size());
    }
}
