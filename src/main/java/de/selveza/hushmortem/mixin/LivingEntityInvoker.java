package de.selveza.hushmortem.mixin;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes {@link LivingEntity}'s non-public getDeathSound, used to recognise an entity's death sound.
 */
@Mixin(LivingEntity.class)
public interface LivingEntityInvoker {

    /**
     * May return null, so callers check for null before comparing the sound's identifier.
     */
    @Invoker("getDeathSound")
    @Nullable SoundEvent hushmortem$getDeathSound();
}
