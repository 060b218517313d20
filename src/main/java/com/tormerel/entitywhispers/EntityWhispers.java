/*
 * Runs a chat-driven horror layer on the server: chat lines are matched against keyword groups,
 * which spawn entities far from the speaker, queue themed whispers and raise a single corruption
 * counter. Most chat output goes through a queue of delayed messages. The server tick handler
 * counts that queue down and broadcasts each entry, with a sound for every player when the entry
 * has one. The same tick handler also checks the world day for one-off announcements and runs a
 * countdown for unprompted messages whose pool depends on corruption. Corruption only grows, and
 * each threshold at 25, 50, 75 and 100 queues its warning once per instance.
 */
package com.tormerel.entitywhispers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("entitywhispers")
public class EntityWhispers {

    public static final String MODID = "entitywhispers";

    /**
     * One generator shared by every roll: which line a voice says, delays, spawn distance and
     * angle, and the interval between random messages.
     */
    private final Random random = new Random();
    /**
     * Pending broadcasts, filled by the chat handler, day and corruption code, and drained one
     * tick at a time by onServerTick.
     */
    private final List<DelayedMessage> delayedMessages = new ArrayList<>();
    /**
     * Days already announced, so each day case in checkDayMessages fires once; only days that have
     * a case are ever added.
     */
    private final Set<Integer> triggeredDays = new HashSet<>();
    /**
     * Corruption thresholds (25, 50, 75, 100) whose warning has been queued; this keeps each
     * warning to a single firing.
     */
    private final Set<Integer> triggeredCorruptionStages = new HashSet<>();

    /**
     * Running total raised by chat keywords, attack commands and day announcements; no shown code
     * lowers or caps it, so it can pass 100.
     */
    private int corruption = 0;
    /**
     * Ticks until the next unprompted message: 20 x 60 x 20 = 24000, i.e. 20 minutes at 20 ticks
     * per second.
     */
    private int randomMessageTimer = 20 * 60 * 20;

    public EntityWhispers() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /* =========================================================
       CHAT
       ========================================================= */

    @SubscribeEvent
    public void onChat(ServerChatEvent event) {
        // Lower-casing once lets every contains check below match however the player typed, e.g.
        // 'Attack Angel' becomes 'attack angel'.
        String msg = event.getMessage().getString().toLowerCase();
        MinecraftServer server = event.getPlayer().m_20194_();
        ServerPlayer player = event.getPlayer();

        // The four attack commands come first and each returns, so a line like 'attack man' never
        // reaches the fog keyword group even though it contains 'man'.
        if (msg.contains("attaque man") || msg.contains("attack man")) {
            spawnEntityFar(player, "man:mftfhang");
            addCorruption(server, 4);
            // 40 ticks is two seconds after the spawn; the sound id travels with the queued
            // message and plays only when it is broadcast.
            addDelayed(server,
                    "§8<The Man From The Fog> §fTu n'aurais pas dû demander ça.",
                    40,
                    "entitywhispers:fog_warning");
            return;
        }

        if (msg.contains("attaque ange") || msg.contains("attack angel")) {
            spawnEntityFar(player, "weeping_angels:weeping_angel");
            addCorruption(server, 3);
            addDelayed(server,
                    "§7<Weeping Angels> §fNous essayons encore.",
                    40,
                    null);
            return;
        }

        if (msg.contains("attaque dweller") || msg.contains("attack dweller")) {
            spawnEntityFar(player, "cave_dweller:cave_dweller");
            addCorruption(server, 5);
            addDelayed(server,
                    "§4<Cave Dweller> §fTu l'as appelé.",
                    40,
                    null);
            return;
        }

        if (msg.contains("attaque herobrine") || msg.contains("attack herobrine")) {
            // No entity is spawned for this command; herobrineEvent strikes lightning far away and
            // queues its own reply instead.
            herobrineEvent(player);
            addCorruption(server, 6);
            return;
        }

        // Keyword groups are checked independently with no early return, so one line can wake
        // several voices and adds 1 corruption per matched group; 'help, the moon' triggers the
        // Caller and the fog voice for +2.
        if (containsAny(msg, "aide", "help", "message", "où es tu", "ou es tu", "qui es tu")) {
            trigger(server, "§5<The Caller> §f", CALLER, "entitywhispers:caller_whisper");
            addCorruption(server, 1);
        }

        // Matching is by substring, so short keywords also hit inside longer words: 'man' is found
        // in 'command', 'mine' in 'mineral'.
        if (containsAny(msg, "fog", "man", "lune", "moon")) {
            trigger(server, "§8<The Man From The Fog> §f", MAN_FROM_THE_FOG, "entitywhispers:fog_warning");
            addCorruption(server, 1);
        }

        if (containsAny(msg, "ange", "angels", "weeping", "statue")) {
            trigger(server, "§7<Weeping Angels> §f", WEEPING_ANGELS, null);
            addCorruption(server, 1);
        }

        if (containsAny(msg, "mine", "cave", "dweller", "sbire", "dieu")) {
            trigger(server, "§4<Cave Dweller> §f", CAVE_DWELLER, null);
            addCorruption(server, 1);
        }

        if (containsAny(msg, "voir", "yeux", "eyes", "darkness")) {
            trigger(server, "§0<Eyes In The Darkness> §f", EYES_IN_THE_DARKNESS, null);
            addCorruption(server, 1);
        }

        if (containsAny(msg, "herobrine", "steve", "obscurité", "sommeil", "regarde")) {
            trigger(server, "§7<Herobrine> §f", HEROBRINE, null);
            addCorruption(server, 1);
        }

        if (containsAny(msg, "minuit", "midnight", "lurker", "chasse")) {
            trigger(server, "§1<Midnight Lurker> §f", MIDNIGHT_LURKER, null);
            addCorruption(server, 1);
        }

        if (containsAny(msg, "regard", "blanc", "homme", "observe", "peur")) {
            trigger(server, "§f<One Who Watches> §f", ONE_WHO_WATCHES, null);
            addCorruption(server, 1);
        }

        if (containsAny(msg, "porte", "nuit", "dormir", "knock")) {
            trigger(server, "§6<The Knocker> §f", THE_KNOCKER, null);
            addCorruption(server, 1);
        }
    }

    /* =========================================================
       SERVER TICK
       ========================================================= */

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both START and END phases; handling only END makes each message
        // count down once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // An explicit iterator lets finished entries be removed mid-loop; removing through the
        // list itself would throw ConcurrentModificationException.
        Iterator<DelayedMessage> iterator = delayedMessages.iterator();

        while (iterator.hasNext()) {
            DelayedMessage delayed = iterator.next();

            // Each pending message loses one tick per server tick, so a value of 40 is delivered
            // on the 40th tick after queueing; a zero or negative value goes out on the next tick.
            delayed.ticksLeft--;

            if (delayed.ticksLeft <= 0) {
                // The sound is played before the chat line, and only when the entry carries a
                // sound id.
                playSoundToAll(delayed.server, delayed.soundId);

                // The server stored in the entry is used, so delivery does not depend on which
                // event queued the message.
                delayed.server.m_6846_().m_240416_(
                        Component.m_237113_(delayed.message),
                        false
                );

                // Removal follows delivery, so an entry is broadcast exactly once.
                iterator.remove();
            }
        }

        // Day and random checks run after the loop has finished; anything they queue, including
        // corruption warnings, is added outside the iteration and starts counting down on the next
        // tick.
        MinecraftServer server = event.getServer();

        checkDayMessages(server);
        checkRandomMessages(server);
    }

    /* =========================================================
       COMMUNICATIONS
       ========================================================= */

    private void trigger(MinecraftServer server, String prefix, String[] messages, String soundId) {
        String message;
        // A roll of 0–99 picks the pool: 0–2 (3%) the unknown voice, 3–14 (12%) a shared rare
        // line, 15–99 (85%) the triggered entity's own list.
        int chance = random.nextInt(100);

        // 3% entité inconnue
        if (chance < 3) {
            message = ULTRA_RARE_MESSAGES[random.nextInt(ULTRA_RARE_MESSAGES.length)];
            // This case overrides both the caller's prefix and its sound, so the line always
            // arrives silent under the Unknown tag.
            prefix = "§4<Unknown> §f";
            soundId = null;

        // 12% message rare
        } else if (chance < 15) {
            // Rare lines keep the entity's prefix and sound, so the same rare text can appear
            // under any voice.
            message = RARE_MESSAGES[random.nextInt(RARE_MESSAGES.length)];

        } else {
            message = messages[random.nextInt(messages.length)];
        }

        // nextInt(13) gives 0–12, so the delay is 3–15 seconds, i.e. 60–300 ticks once multiplied
        // by 20.
        int delaySeconds = 3 + random.nextInt(13);

        addDelayed(server, prefix + message, delaySeconds * 20, soundId);
    }

    /* =========================================================
       DAY EVENTS
       ========================================================= */

    private void checkDayMessages(MinecraftServer server) {
        var level = server.m_129783_();
        // The day index is the long time value of the level from m_129783_ divided by 24000, so
        // time 120000 gives day 5 and day 0 covers the first 24000 ticks.
        int currentDay = (int) (level.m_46468_() / 24000L);

        // Checked every tick; days without a case are never recorded and simply fall through the
        // switch. Only the current day is tested, so a day skipped over entirely between two ticks
        // is never announced.
        if (triggeredDays.contains(currentDay)) return;

        switch (currentDay) {
            case 5 -> dayMessage(server, currentDay,
                    "§4<Unknown> §fTu es encore là."
            );

            case 7 -> dayMessage(server, currentDay,
                    "§4<Unknown> §fUne semaine déjà.",
                    "§4<Unknown> §fIl t'observe toujours."
            );

            case 10 -> dayMessage(server, currentDay,
                    "§5<The Caller> §fTu progresses rapidement.",
                    "§5<The Caller> §fContinue."
            );

            case 14 -> dayMessage(server, currentDay,
                    "§8<The Man From The Fog> §fFais demi-tour.",
                    "§8<The Man From The Fog> §fTant qu'il est encore temps."
            );

            case 18 -> dayMessage(server, currentDay,
                    "§0<Eyes In The Darkness> §fNous te voyons.",
                    "§0<Eyes In The Darkness> §fToujours."
            );

            case 22 -> dayMessage(server, currentDay,
                    "§4<Unknown> §fVoilà déjà 22 jours qu'il t'observe.",
                    "§4<Unknown> §fTu ne l'as toujours pas vu."
            );

            case 25 -> dayMessage(server, currentDay,
                    "§7<Herobrine> §fContinue.",
                    "§7<Herobrine> §fLe chemin existe."
            );

            case 27 -> dayMessage(server, currentDay,
                    "§4<Unknown> §fPourquoi continues-tu ?"
            );

            case 30 -> dayMessage(server, currentDay,
                    "§5<The Caller> §fTu es plus proche que jamais.",
                    "§5<The Caller> §fEncore un effort.",
                    "§5<The Caller> §fJe t'attends."
            );
        }
    }

    /**
     * The day is recorded before sending so the switch cannot run it again; the lines go straight
     * to chat with no delay or sound, unlike queued messages.
     */
    private void dayMessage(MinecraftServer server, int day, String... messages) {
        triggeredDays.add(day);

        for (String message : messages) {
            server.m_6846_().m_240416_(
                    Component.m_237113_(message),
                    false
            );
        }

        // Each announced day adds 3 corruption once, which can cross a threshold and queue its
        // warning.
        addCorruption(server, 3);
    }

    /* =========================================================
       RANDOM MESSAGES
       ========================================================= */

    private void checkRandomMessages(MinecraftServer server) {
        // Counts down once per END tick; a message is chosen only when the timer reaches zero.
        randomMessageTimer--;

        if (randomMessageTimer > 0) return;

        String message;
        // Branch order matters: at corruption 75 or more, rolls 0–24 give a high line and all
        // others fall to the normal list, because every roll under 20 or 10 is already taken; at
        // 50–74, rolls 0–19 give a medium line; the 10% random-rare pool is reachable only below
        // 50.
        int chance = random.nextInt(100);

        // Messages de corruption
        if (corruption >= 75 && chance < 25) {
            message = CORRUPTION_HIGH_MESSAGES[random.nextInt(CORRUPTION_HIGH_MESSAGES.length)];

        } else if (corruption >= 50 && chance < 20) {
            message = CORRUPTION_MEDIUM_MESSAGES[random.nextInt(CORRUPTION_MEDIUM_MESSAGES.length)];

        } else if (chance < 10) {
            message = RANDOM_RARE_MESSAGES[random.nextInt(RANDOM_RARE_MESSAGES.length)];

        } else {
            message = RANDOM_MESSAGES[random.nextInt(RANDOM_MESSAGES.length)];
        }

        // These lines already carry their own prefix, so they are queued as they are, with a
        // one-second (20 tick) delay and no sound.
        addDelayed(server, message, 20, null);

        // Prochain message dans 15–45 minutes
        int nextMinutes = 15 + random.nextInt(31);
        // 15 + nextInt(31) gives 15–45 minutes, i.e. 18000–54000 ticks; a roll of 10 sets 25 x
        // 1200 = 30000.
        randomMessageTimer = nextMinutes * 60 * 20;
    }

    /* =========================================================
       CORRUPTION
       ========================================================= */

    private void addCorruption(MinecraftServer server, int amount) {
        // Thresholds are tested in rising order after the addition, so a call that crosses more
        // than one queues each missing warning in order, all with the same 80-tick delay.
        corruption += amount;

        // Each stage is recorded as it fires, so later calls at the same or higher corruption skip
        // it.
        if (corruption >= 25 && !triggeredCorruptionStages.contains(25)) {
            triggeredCorruptionStages.add(25);

            addDelayed(server,
                    "§4<Unknown> §fQuelque chose a changé.",
                    80,
                    null);
        }

        if (corruption >= 50 && !triggeredCorruptionStages.contains(50)) {
            triggeredCorruptionStages.add(50);

            addDelayed(server,
                    "§8<The Man From The Fog> §fArrête maintenant.",
                    80,
                    "entitywhispers:fog_warning");
        }

        if (corruption >= 75 && !triggeredCorruptionStages.contains(75)) {
            triggeredCorruptionStages.add(75);

            addDelayed(server,
                    "§4<Unknown> §fCette fin existe déjà.",
                    80,
                    null);
        }

        // The final stage queues two lines: the fog warning with its sound after 80 ticks, and the
        // last line after 160 ticks, four seconds in.
        if (corruption >= 100 && !triggeredCorruptionStages.contains(100)) {
            triggeredCorruptionStages.add(100);

            addDelayed(server,
                    "§8<The Man From The Fog> §fJe ne peux plus rien faire.",
                    80,
                    "entitywhispers:fog_warning");

            addDelayed(server,
                    "§4<Unknown> §fIl est temps.",
                    160,
                    null);
        }
    }

    /* =========================================================
       ENTITÉS
       ========================================================= */

    private void spawnEntityFar(ServerPlayer player, String entityId) {
        // Spawns in the player's own level, at a point 50–100 blocks away in a random direction.
        ServerLevel level = player.m_284548_();

        // An id that cannot be parsed gives null here and only this player gets a red error line;
        // the same happens below when no entity type is registered under the id.
        ResourceLocation location = ResourceLocation.m_135820_(entityId);

        if (location == null) {
            player.m_213846_(Component.m_237113_("§cID invalide : " + entityId));
            return;
        }

        var type = ForgeRegistries.ENTITY_TYPES.getValue(location);

        if (type == null) {
            player.m_213846_(Component.m_237113_("§cEntité introuvable : " + entityId));
            return;
        }

        // Creation can still return null, which is dropped with no message to the player.
        Entity entity = type.m_20615_(level);

        if (entity == null) return;

        // nextInt(51) gives 0–50, so distance is 50–100 blocks; with angle 0 and distance 50 the
        // target is the player's x + 50 at the same z.
        double distance = 50 + random.nextInt(51);
        double angle = random.nextDouble() * Math.PI * 2.0;

        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;

        // Only x and z are chosen; the lookup with MOTION_BLOCKING_NO_LEAVES supplies the height.
        // The (int) casts truncate toward zero, so x = -10.7 becomes -10.
        BlockPos pos = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, 0, (int) z)
        );

        // Centres the entity on the block, one above the returned position, and copies the two
        // angles read from the player as its facing.
        entity.m_7678_(
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 1,
                pos.m_123343_() + 0.5,
                player.m_146908_(),
                player.m_146909_()
        );

        // Nothing is kept, so the spawned entity is not tracked by this class afterwards.
        level.m_7967_(entity);
    }

    /* =========================================================
       HEROBRINE
       ========================================================= */

    private void herobrineEvent(ServerPlayer player) {
        // Uses the same 50–100 block random placement as spawnEntityFar, but the point only serves
        // as the lightning target.
        MinecraftServer server = player.m_20194_();
        ServerLevel level = player.m_284548_();

        double distance = 50 + random.nextInt(51);
        double angle = random.nextDouble() * Math.PI * 2.0;

        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;

        BlockPos pos = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos((int) x, 0, (int) z)
        );

        // Lightning is placed at the block's corner coordinates, without the +0.5 centring used
        // for entities; if creation returns null the strike is skipped.
        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);

        if (lightning != null) {
            lightning.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            level.m_7967_(lightning);
        }

        // Queued whether or not lightning was spawned: three seconds (60 ticks) later, without
        // sound.
        addDelayed(server,
                "§7<Herobrine> §fJe suis déjà là.",
                60,
                null);
    }

    /* =========================================================
       UTILS
       ========================================================= */

    private void addDelayed(MinecraftServer server, String message, int ticks, String soundId) {
        // Every delayed output goes through here; the server is stored per entry so onServerTick
        // can broadcast it later.
        delayedMessages.add(new DelayedMessage(server, message, ticks, soundId));
    }

    private void playSoundToAll(MinecraftServer server, String soundId) {
        // Null means a silent message; an unparseable id also returns, with no sound and no error.
        if (soundId == null) return;

        ResourceLocation soundLocation = ResourceLocation.m_135820_(soundId);

        if (soundLocation == null) return;

        // A SoundEvent is built from the location on each call instead of being cached.
        SoundEvent sound = SoundEvent.m_262824_(soundLocation);

        // Each connected player gets the sound at their own position in their own level, in the
        // AMBIENT category at volume and pitch 1.0.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_9236_().m_5594_(
                    null,
                    player.m_20183_(),
                    sound,
                    SoundSource.AMBIENT,
                    1.0F,
                    1.0F
            );
        }
    }

    /**
     * Returns on the first keyword found anywhere in msg; with no keywords it returns false.
     */
    private boolean containsAny(String msg, String... keywords) {
        for (String keyword : keywords) {
            if (msg.contains(keyword)) return true;
        }

        return false;
    }

    /**
     * Queue entry in which only ticksLeft changes, counted down by onServerTick until delivery.
     */
    private static class DelayedMessage {
        private final MinecraftServer server;
        private final String message;
        private final String soundId;
        private int ticksLeft;

        private DelayedMessage(MinecraftServer server, String message, int ticksLeft, String soundId) {
            this.server = server;
            this.message = message;
            this.ticksLeft = ticksLeft;
            this.soundId = soundId;
        }
    }

    /* =========================================================
       MESSAGES
       ========================================================= */

    private static final String[] CALLER = {
            "Aide-moi.",
            "Je suis toujours là.",
            "Tu m'entends ?",
            "Continue.",
            "Tu es sur la bonne voie.",
            "Plus loin.",
            "Ne t'arrête pas.",
            "Je t'attends.",
            "Trouve-moi.",
            "J'ai besoin de toi.",
            "Je suis seul.",
            "Personne ne m'écoute.",
            "Ils te mentent.",
            "Tu dois me croire.",
            "Je peux t'expliquer.",
            "Fais-moi confiance.",
            "Tu es proche.",
            "Encore un effort.",
            "N'abandonne pas.",
            "Nous allons nous rencontrer."
    };

    /**
     * Entries have no tag because trigger prepends the voice's prefix before queueing.
     */
    private static final String[] MAN_FROM_THE_FOG = {
            "Tu dois me croire.",
            "Fais demi-tour.",
            "N'écoute pas sa voix.",
            "Tu es observé.",
            "Il te ment.",
            "Tu n'es pas prêt.",
            "Tu ne comprends pas.",
            "Le brouillard te protège.",
            "Reste loin de lui.",
            "Oublie ce que tu as entendu.",
            "Retourne chez toi.",
            "Ne continue pas.",
            "Il est plus proche que tu le crois.",
            "Ne regarde pas la lune.",
            "Ce n'est pas encore le moment.",
            "Fais attention.",
            "Tu es en danger.",
            "Je ne suis pas ton ennemi.",
            "Pars.",
            "Cours."
    };

    /**
     * trigger indexes with nextInt(length), so lines can be added or removed freely; an empty
     * array would make nextInt throw.
     */
    private static final String[] WEEPING_ANGELS = {
            "Ne résiste pas.",
            "Nous essayons de t'aider.",
            "Reste en mouvement.",
            "Ne regarde pas en arrière.",
            "Plus loin.",
            "Tu dois partir.",
            "Éloigne-toi.",
            "Le temps presse.",
            "Continue d'avancer.",
            "Ne reste pas ici.",
            "Fuis.",
            "Tu n'es pas en sécurité.",
            "N'attends pas.",
            "Va-t-en.",
            "Il approche.",
            "Fais-nous confiance.",
            "Cours.",
            "Plus vite.",
            "Ne reviens pas.",
            "Sauve-toi."
    };

    private static final String[] CAVE_DWELLER = {
            "Je t'entends.",
            "Continue de creuser.",
            "Plus profond.",
            "Je suis là.",
            "Les grottes te regardent.",
            "Descends.",
            "Plus bas.",
            "Je t'attends.",
            "Tu es seul ici.",
            "Continue.",
            "N'aie pas peur.",
            "Approche.",
            "Encore plus profond.",
            "Tu n'aurais pas dû venir.",
            "Je sais où tu es.",
            "Ne remonte pas.",
            "Les tunnels sont vivants.",
            "Je te vois.",
            "Trop tard.",
            "Creuse."
    };

    private static final String[] EYES_IN_THE_DARKNESS = {
            "Nous voyons tout.",
            "Regarde dans l'obscurité.",
            "Nous sommes là.",
            "Tu nous as vus.",
            "Continue de regarder.",
            "Ne cligne pas des yeux.",
            "Nous observons.",
            "Nous attendons.",
            "Tu as remarqué.",
            "Enfin.",
            "Nous sommes nombreux.",
            "Toujours là.",
            "Tu n'es jamais seul.",
            "L'obscurité nous appartient.",
            "Observe.",
            "Regarde encore.",
            "Nous savons.",
            "Tu es visible.",
            "Nous voyons.",
            "Toujours."
    };

    /**
     * Used only by keyword matches; the Herobrine attack command has its own fixed reply.
     */
    private static final String[] HEROBRINE = {
            "Suis-moi.",
            "Regarde la colline.",
            "Plus au nord.",
            "Continue.",
            "Tu es observé.",
            "Dépêche-toi.",
            "Ne reste pas ici.",
            "Je sais.",
            "Je vois.",
            "Avance.",
            "Encore.",
            "Plus loin.",
            "Tu trouveras.",
            "Regarde bien.",
            "Fais attention.",
            "Ne te retourne pas.",
            "Ils arrivent.",
            "Le chemin est là.",
            "Continue de chercher.",
            "Bientôt."
    };

    private static final String[] MIDNIGHT_LURKER = {
            "Ne dors pas.",
            "Minuit approche.",
            "Reste éveillé.",
            "Je suis réveillé.",
            "La nuit est longue.",
            "Attends minuit.",
            "Écoute.",
            "La chasse commence.",
            "Tu m'entends ?",
            "Je suis là.",
            "Regarde la nuit.",
            "Ne ferme pas les yeux.",
            "L'obscurité arrive.",
            "Bientôt.",
            "Prépare-toi.",
            "Tu devrais courir.",
            "Je te vois.",
            "Minuit.",
            "Encore éveillé ?",
            "Bien."
    };

    private static final String[] ONE_WHO_WATCHES = {
            "Je t'observe.",
            "Toujours.",
            "Depuis le début.",
            "Je suis là.",
            "Regarde-moi.",
            "Tu as peur.",
            "Je le sais.",
            "Continue.",
            "Je vois tout.",
            "Ne détourne pas le regard.",
            "Tu m'as vu.",
            "Enfin.",
            "Je t'attendais.",
            "Je suis derrière toi.",
            "Tu n'es pas seul.",
            "Observe.",
            "Toujours présent.",
            "Toujours là.",
            "Toujours proche.",
            "Toujours."
    };

    /**
     * 'Toc.' appears three times and 'Ouvre.' twice, so they are picked more often than single
     * entries.
     */
    private static final String[] THE_KNOCKER = {
            "Toc.",
            "Toc. Toc.",
            "Ouvre.",
            "Je suis devant la porte.",
            "Tu as entendu ?",
            "Quelqu'un frappe.",
            "Écoute.",
            "Encore.",
            "Toc.",
            "Je reviens.",
            "Ouvre-moi.",
            "Tu n'as pas répondu.",
            "Pourquoi attends-tu ?",
            "Je suis là.",
            "Derrière la porte.",
            "Tu m'entends ?",
            "Ne dors pas.",
            "Je frappe encore.",
            "Ouvre.",
            "Toc."
    };

    /**
     * Shared pool drawn on trigger rolls 3–14, shown under whichever voice was triggered.
     */
    private static final String[] RARE_MESSAGES = {
            "Pourquoi refuses-tu ?",
            "Je suis si proche.",
            "Tu me dois bien ça.",
            "Libère-moi.",
            "Il ne doit pas sortir.",
            "Tu ne sais pas ce que tu fais.",
            "Je tente de te protéger.",
            "Fais demi-tour tant qu'il est temps.",
            "Nous avons essayé.",
            "Il ne faut pas qu'il te trouve.",
            "Nous ne pouvons plus t'aider.",
            "Le dieu nous regarde.",
            "Les profondeurs lui appartiennent.",
            "Il sait que tu es là.",
            "Je connais la vérité.",
            "Ne lui fais pas confiance.",
            "Tu comprends enfin.",
            "Trop tard.",
            "Il nous voit à travers toi.",
            "Nous sommes ses yeux.",
            "Il arrive.",
            "Il sait."
    };

    /**
     * Drawn on trigger rolls 0–2 and always shown under the Unknown tag with no sound.
     */
    private static final String[] ULTRA_RARE_MESSAGES = {
            "Réveille-toi.",
            "Ce monde n'est pas réel.",
            "Nous te voyons.",
            "Tu étais prévenu.",
            "Tout est déjà arrivé.",
            "Il est déjà libre.",
            "ERROR_001.",
            "Ne termine pas le rituel.",
            "Pourquoi es-tu revenu ?",
            "Tu aurais dû écouter le brouillard."
    };

    /* =========================================================
       RANDOM / CORRUPTION MESSAGES
       ========================================================= */

    private static final String[] RANDOM_MESSAGES = {
            "§4<Unknown> §fUn détail vient de changer.",
            "§4<Unknown> §fCe n'était pas là avant.",
            "§4<Unknown> §fQuelqu'un a laissé une trace.",
            "§4<Unknown> §fLe silence n'est pas normal.",
            "§4<Unknown> §fLe monde retient son souffle.",
            "§4<Unknown> §fUne présence se rapproche.",
            "§4<Unknown> §fTu avances sans comprendre.",
            "§4<Unknown> §fChaque jour compte.",
            "§4<Unknown> §fLe futur commence à se dessiner.",
            "§4<Unknown> §fLe brouillard n'est pas une menace.",
            "§4<Unknown> §fQuelqu'un essaie encore.",
            "§4<Unknown> §fCe monde cache une erreur.",
            "§4<Unknown> §fLa voix n'est pas seule.",
            "§4<Unknown> §fUn chemin s'ouvre quelque part.",
            "§4<Unknown> §fLa fin a déjà commencé."
    };

    /**
     * Drawn by checkRandomMessages only while corruption is below 50; unlike the voice lists,
     * entries carry their own tag.
     */
    private static final String[] RANDOM_RARE_MESSAGES = {
            "§4<Unknown> §fIl n'était pas censé te montrer cela.",
            "§4<Unknown> §fLe brouillard essaie encore.",
            "§4<Unknown> §fIl a déjà vu cette fin.",
            "§4<Unknown> §fLa dimension n'est pas un refuge.",
            "§4<Unknown> §fC'est une vision.",
            "§4<Unknown> §fCe futur peut encore être évité.",
            "§4<Unknown> §fL'avertissement a été ignoré.",
            "§4<Unknown> §fLa sortie n'est peut-être pas un retour.",
            "§4<Unknown> §fTout dépendra du choix final.",
            "§4<Unknown> §fQuelqu'un essaie de réécrire la fin."
    };

    /**
     * Drawn on rolls 0–19 while corruption is 50–74.
     */
    private static final String[] CORRUPTION_MEDIUM_MESSAGES = {
            "§4<Unknown> §fTu es plus proche qu'avant.",
            "§4<Unknown> §fLa voix gagne du terrain.",
            "§4<Unknown> §fLe monde commence à céder.",
            "§4<Unknown> §fCe choix aura une conséquence.",
            "§4<Unknown> §fIl remarque tes erreurs."
    };

    /**
     * Drawn on rolls 0–24 once corruption reaches 75; one line repeats the text of the 75
     * threshold warning.
     */
    private static final String[] CORRUPTION_HIGH_MESSAGES = {
            "§4<Unknown> §fTu as déjà vécu cela.",
            "§4<Unknown> §fCette fin existe déjà.",
            "§4<Unknown> §fIl est presque libre.",
            "§4<Unknown> §fLe futur se rapproche.",
            "§4<Unknown> §fLe brouillard n'arrive plus à contenir la vérité."
    };
}
