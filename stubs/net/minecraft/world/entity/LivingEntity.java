// Stand-in for Minecraft's living entity, with the mod's invoker as Mixin would add it.
package net.minecraft.world.entity;

import de.selveza.hushmortem.mixin.LivingEntityInvoker;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public class LivingEntity extends Entity implements LivingEntityInvoker {
    private final @Nullable SoundEvent deathSound;
    private float health = 20;

    public LivingEntity(AABB boundingBox, @Nullable SoundEvent deathSound) {
        super(boundingBox);
        this.deathSound = deathSound;
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    protected @Nullable SoundEvent getDeathSound() {
        return deathSound;
    }

    @Override
    public @Nullable SoundEvent hushmortem$getDeathSound() {
        return getDeathSound();
    }

    public void handleEntityEvent(byte id) {
        // Only zeroes health; Minecraft also plays the death sound and leaves a player's health.
        if (id == 3) {
            health = 0;
        }
    }
}
