// Stand-in for Minecraft's simple sound: a sound at a place, or relative to the listener.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent event;
    private final SoundSource source;
    private final Vec3 position;
    private final boolean relative;

    /**
     * Minecraft's constructors also take volume, pitch and a random source; this one takes none of
     * them.
     */
    public SimpleSoundInstance(SoundEvent event, SoundSource source, Vec3 position, boolean relative) {
        this.event = event;
        this.source = source;
        this.position = position;
        this.relative = relative;
    }

    @Override
    public Identifier getIdentifier() {
        return event.location();
    }

    @Override
    public SoundSource getSource() {
        return source;
    }

    @Override
    public boolean isRelative() {
        return relative;
    }

    @Override
    public double getX() {
        return position.x();
    }

    @Override
    public double getY() {
        return position.y();
    }

    @Override
    public double getZ() {
        return position.z();
    }
}
