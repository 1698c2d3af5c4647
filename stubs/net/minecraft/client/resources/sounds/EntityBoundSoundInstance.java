// Stand-in for Minecraft's entity-bound sound, with the mod's accessor as Mixin would add it.
package net.minecraft.client.resources.sounds;

import de.selveza.hushmortem.mixin.EntityBoundSoundInstanceAccessor;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class EntityBoundSoundInstance extends SimpleSoundInstance implements EntityBoundSoundInstanceAccessor {
    private final Entity entity;

    public EntityBoundSoundInstance(SoundEvent event, SoundSource source, Entity entity) {
        super(event, source, entity.getBoundingBox().getCenter(), false);
        this.entity = entity;
    }

    @Override
    public Entity hushmortem$getEntity() {
        return entity;
    }
}
