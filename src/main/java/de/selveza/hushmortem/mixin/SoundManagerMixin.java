/*
 * Feeds SoundTracker from two SoundManager calls. After play returns, the instance is passed on
 * whatever PlayResult it got. Before the no-argument stop runs, the tracker is emptied.
 */
package de.selveza.hushmortem.mixin;

import de.selveza.hushmortem.SoundTracker;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.client.sounds.SoundManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hands started sounds to {@link SoundTracker}; stopping all of them empties it. */
@Mixin(SoundManager.class)
public abstract class SoundManagerMixin {

    /**
     * RETURN fires at each return of play, so the manager has already taken the sound when the
     * tracker sees it.
     */
    @Inject(method = "play", at = @At("RETURN"))
    private void hushmortem$onPlay(SoundInstance sound, CallbackInfoReturnable<SoundEngine.PlayResult> cir) {
        SoundTracker.onSoundStarted(sound);
    }

    /**
     * The descriptor stop()V picks the no-argument overload, not stop(SoundInstance).
     */
    @Inject(method = "stop()V", at = @At("HEAD"))
    private void hushmortem$onStopAll(CallbackInfo ci) {
        SoundTracker.clear();
    }
}
