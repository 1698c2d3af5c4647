/*
 * Exercises SoundTracker against the stub client. Each helper does by hand what a mixin would: it
 * calls the stub SoundManager or LivingEntity first, then the matching SoundTracker hook. Each
 * test then reads the manager's set of playing sounds to see what was stopped.
 * HushMortemConfig.keepDeathSound is static, so a value one test sets carries into later ones.
 */
package de.selveza.hushmortem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoundTrackerTest {
    private static final SoundEvent STEP = new SoundEvent(new Identifier("minecraft", "step"));
    private static final SoundEvent DEATH = new SoundEvent(new Identifier("minecraft", "death"));
    /**
     * This comes from the shared Minecraft instance, so sounds played in one test stay in its set
     * for later tests.
     */
    private final SoundManager sounds = Minecraft.getInstance().getSoundManager();

    @BeforeEach
    void newWorld() {
        Minecraft.getInstance().level = new ClientLevel();
    }

    private static LivingEntity mob(double x) {
        // The box spans x to x+1, y 0 to 2 and z 0 to 1, so its centre is (x+0.5, 1, 0.5).
        LivingEntity mob = new LivingEntity(new AABB(new Vec3(x, 0, 0), new Vec3(x + 1, 2, 1)), DEATH);
        Minecraft.getInstance().level.addEntity(mob);
        return mob;
    }

    /** What the mixins do after SoundManager.play and handleEntityEvent(3). */
    private SoundInstance play(SoundInstance sound) {
        // Manager first, then tracker, the order the RETURN injection gives.
        sounds.play(sound);
        SoundTracker.onSoundStarted(sound);
        return sound;
    }

    /**
     * The y of 1 and z of 0.5 match every mob's centre, so only x decides which mob is nearest.
     */
    private SoundInstance playAt(double x, boolean relative) {
        return play(new SimpleSoundInstance(STEP, SoundSource.NEUTRAL, new Vec3(x, 1, 0.5), relative));
    }

    private static void die(LivingEntity entity) {
        // The event comes first, so the stub has set health to 0 before the tracker hears of the
        // death, as with the TAIL injection.
        entity.handleEntityEvent((byte) 3);
        SoundTracker.onEntityDied(entity);
    }

    @Test
    void aMobsSoundsStopWhenItDiesAndItsDeathSoundFollowsTheSetting() {
        // The same scene runs with the setting on and off; newWorld drops the previous pass's mob
        // from the level.
        for (boolean keep : new boolean[] {true, false}) {
            newWorld();
            HushMortemConfig.keepDeathSound = keep;
            LivingEntity mob = mob(0);
            SoundInstance bound = play(new EntityBoundSoundInstance(STEP, SoundSource.HOSTILE, mob));
            // This sound is not bound to the mob but sits at its centre, so only its position can
            // tie it to the mob.
            SoundInstance placed = playAt(0.5, false);
            // DEATH is the event this mob gives as its death sound.
            SoundInstance death = play(new EntityBoundSoundInstance(DEATH, SoundSource.HOSTILE, mob));
            die(mob);
            assertFalse(sounds.isActive(bound));
            assertFalse(sounds.isActive(placed));
            // True gives an active death sound; false gives a stopped one.
            assertEquals(keep, sounds.isActive(death));
        }
    }

    @Test
    void aSoundStartedWhileItsNearestOwnerIsDyingStopsAtOnce() {
        HushMortemConfig.keepDeathSound = true;
        LivingEntity dying = mob(0);
        // A live mob at x 2 has its centre at 2.5, and the dying one's centre is at 0.5.
        mob(2);
        die(dying);
        // At 1.4 the sound is 0.9 from the dying centre and 1.1 from the live one, so it is
        // expected to stop; at 1.6 the distances swap and it is expected to play.
        assertFalse(sounds.isActive(playAt(1.4, false)));
        assertTrue(sounds.isActive(playAt(1.6, false)));
        // Its own death sound, started after the death, is expected to play because keepDeathSound
        // is true.
        assertTrue(sounds.isActive(play(new EntityBoundSoundInstance(DEATH, SoundSource.HOSTILE, dying))));
    }

    @Test
    void otherSourcesPlayersAndRelativeSoundsAreLeftAlone() {
        LivingEntity mob = mob(0);
        // The player gets the mob's box but is never added to the level.
        Player player = new Player(mob.getBoundingBox());
        die(mob);
        die(player);
        // An AMBIENT sound is expected to be ignored even though its mob is dead.
        assertTrue(sounds.isActive(play(new EntityBoundSoundInstance(STEP, SoundSource.AMBIENT, mob))));
        assertTrue(sounds.isActive(play(new EntityBoundSoundInstance(STEP, SoundSource.HOSTILE, player))));
        // A relative sound at the dead mob's centre is expected to keep playing.
        assertTrue(sounds.isActive(playAt(0.5, true)));
    }

    @Test
    void leavingAWorldForgetsTrackedSounds() {
        LivingEntity mob = mob(0);
        SoundInstance step = play(new EntityBoundSoundInstance(STEP, SoundSource.HOSTILE, mob));
        // Both halves of stopping all sounds, as SoundManagerMixin does; the replay then reaches
        // only the manager, not the tracker.
        sounds.stop();
        SoundTracker.clear();
        sounds.play(step);
        die(mob);
        // After clear, the tracker is expected to have no record of step, so the death leaves it
        // playing.
        assertTrue(sounds.isActive(step));
    }
}
