// Stand-in for Minecraft's sound engine: just the result of playing a sound.
package net.minecraft.client.sounds;

public class SoundEngine {
    public enum PlayResult {
        STARTED
    }
}
