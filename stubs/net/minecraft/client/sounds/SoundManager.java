// Stand-in for Minecraft's sound manager: it keeps the set of playing sounds, and plays nothing.
package net.minecraft.client.sounds;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final Set<SoundInstance> playing = new HashSet<>();

    public SoundEngine.PlayResult play(SoundInstance sound) {
        playing.add(sound);
        return SoundEngine.PlayResult.STARTED;
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    public void stop() {
        playing.clear();
    }

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }
}
