/*
 * Hooks the end of LivingEntity.handleEntityEvent, so the entity's own handling of the event runs
 * first, then reports the entity to SoundTracker when the id is 3.
 */
package de.selveza.hushmortem.mixin;

import de.selveza.hushmortem.SoundTracker;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Tells {@link SoundTracker} of a death: entity event 3. */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @Inject(method = "handleEntityEvent", at = @At("TAIL"))
    private void hushmortem$onEntityEvent(byte id, CallbackInfo ci) {
        if (id == 3) {
            // Casting through Object compiles because Mixin merges this class into LivingEntity.
            SoundTracker.onEntityDied((LivingEntity) (Object) this);
        }
    }
}
