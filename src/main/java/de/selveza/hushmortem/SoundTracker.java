package de.selveza.hushmortem;

import de.selveza.hushmortem.mixin.EntityBoundSoundInstanceAccessor;
import de.selveza.hushmortem.mixin.LivingEntityInvoker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Tracks hostile and neutral mob sounds so they can be stopped when their entity dies, and
 * stops such sounds right away if they start while their entity is already dying. The death
 * sound itself is left playing when {@link HushMortemConfig#keepDeathSound} is set.
 */
public final class SoundTracker {

    /**
     * How far beyond an entity's hitbox a positioned sound is still attributed to it.
     */
    private static final double ATTRIBUTION_MARGIN = 1.0;

    /**
     * Finished sounds are pruned once the list reaches this size instead of on every sound event.
     */
    private static final int PRUNE_THRESHOLD = 64;

    /**
     * The owner is stored by id and matched against getId of the dying entity.
     */
    private record Tracked(int entityId, SoundInstance sound) {
    }

    /**
     * A plain ArrayList with no locking, so every call into this class must come from one thread.
     */
    private static final List<Tracked> TRACKED = new ArrayList<>();

    private SoundTracker() {
    }

    /**
     * Only HOSTILE and NEUTRAL sounds with a living non-player owner are handled; a dying owner's
     * sounds are stopped at once, the rest tracked.
     */
    public static void onSoundStarted(SoundInstance sound) {
        SoundSource source = sound.getSource();
        if (source != SoundSource.HOSTILE && source != SoundSource.NEUTRAL) {
            return;
        }
        LivingEntity owner = findOwner(sound);
        if (owner == null) {
            return;
        }
        if (owner.isDeadOrDying() && !isKeptDeathSound(owner, sound)) {
            // The owner is already dying: silence anything but its kept death sound.
            Minecraft.getInstance().getSoundManager().stop(sound);
            return;
        }
        // Pruning drops only inactive sounds, so with 64 or more still playing it runs again on
        // every new sound.
        if (TRACKED.size() >= PRUNE_THRESHOLD) {
            prune();
        }
        TRACKED.add(new Tracked(owner.getId(), sound));
    }

    public static void onEntityDied(LivingEntity entity) {
        if (entity instanceof Player) {
            // Players' sounds are left alone.
            return;
        }
        SoundManager soundManager = Minecraft.getInstance().getSoundManager();
        int id = entity.getId();
        Iterator<Tracked> it = TRACKED.iterator();
        while (it.hasNext()) {
            Tracked tracked = it.next();
            // Kept death sounds stay listed after the death; prune drops them once they stop.
            if (tracked.entityId() != id || isKeptDeathSound(entity, tracked.sound())) {
                continue;
            }
            soundManager.stop(tracked.sound());
            it.remove();
        }
    }

    private static boolean isKeptDeathSound(LivingEntity entity, SoundInstance sound) {
        if (!HushMortemConfig.keepDeathSound) {
            return false;
        }
        // getDeathSound is not public, so it is called through the invoker.
        SoundEvent deathSound = ((LivingEntityInvoker) entity).hushmortem$getDeathSound();
        // Matched by identifier, so any sound sharing the death sound's id counts as kept.
        return deathSound != null && deathSound.location().equals(sound.getIdentifier());
    }

    private static LivingEntity findOwner(SoundInstance sound) {
        if (sound instanceof EntityBoundSoundInstance bound) {
            Entity entity = ((EntityBoundSoundInstanceAccessor) bound).hushmortem$getEntity();
            return entity instanceof LivingEntity living && !(entity instanceof Player) ? living : null;
        }
        ClientLevel level = Minecraft.getInstance().level;
        // A relative sound is placed around the listener, so its coordinates give no world
        // position to search.
        if (level == null || sound.isRelative()) {
            return null;
        }
        // A stationary world sound: attribute it to the nearest living non-player entity whose
        // hitbox (plus ATTRIBUTION_MARGIN) contains its position.
        Vec3 pos = new Vec3(sound.getX(), sound.getY(), sound.getZ());
        // Entities are found only if their hitbox touches this box of 4 around the point, so
        // ATTRIBUTION_MARGIN must stay below 4.0 or farther owners are missed.
        AABB search = new AABB(pos, pos).inflate(4.0);
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, search,
                e -> !(e instanceof Player))) {
            if (!candidate.getBoundingBox().inflate(ATTRIBUTION_MARGIN).contains(pos)) {
                continue;
            }
            // Squared distance is enough for picking the nearest, e.g. 3 blocks away gives 9.
            double dist = candidate.getBoundingBox().getCenter().distanceToSqr(pos);
            if (dist < bestDist) {
                bestDist = dist;
                best = candidate;
            }
        }
        return best;
    }

    private static void prune() {
        SoundManager soundManager = Minecraft.getInstance().getSoundManager();
        TRACKED.removeIf(tracked -> !soundManager.isActive(tracked.sound()));
    }

    /** Forgets all tracked sounds. */
    public static void clear() {
        TRACKED.clear();
    }
}
