package de.selveza.hushmortem.mixin;

import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the entity an {@link EntityBoundSoundInstance} is bound to, for finding the owner of mob sounds. */
@Mixin(EntityBoundSoundInstance.class)
public interface EntityBoundSoundInstanceAccessor {

    /**
     * The string must name the target field, or the mixin fails to apply; findOwner reads the
     * bound entity here.
     */
    @Accessor("entity")
    Entity hushmortem$getEntity();
}
