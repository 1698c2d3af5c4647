package de.selveza.hushmortem;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * One setting, tucked into a single plain .properties file in the game's config folder, so you
 * only ever have one thing here: whether the death sound itself is kept as well.
 */
public final class HushMortemConfig {

    /**
     * Decides what happens to the death sound of a dying entity: {@code true} leaves it
     * untouched so it still plays, {@code false} stops it along with the entity's other sounds.
     */
    public static boolean keepDeathSound = true;

    private HushMortemConfig() {
    }

    /**
     * Reads the file if present, then writes it back; I/O failures are only logged and never
     * thrown.
     */
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("hushmortem.properties");

        Properties props = new Properties();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                props.load(reader);
            } catch (IOException e) {
                HushMortemClient.LOGGER.warn("Could not read {}, using defaults", file, e);
            }
        }

        // A missing key or unreadable file keeps the current value; any text other than "true", in
        // any case, reads as false.
        keepDeathSound = Boolean.parseBoolean(props.getProperty("keep_death_sound", Boolean.toString(keepDeathSound)));

        // Rewrite the file so a key the user deleted reappears with the default in place.
        props.setProperty("keep_death_sound", Boolean.toString(keepDeathSound));
        // Written even when no file existed, so a first run creates one holding the default.
        try (Writer writer = Files.newBufferedWriter(file)) {
            props.store(writer, "Hush Mortem: keep_death_sound=true lets the death sound play, false silences it too");
        } catch (IOException e) {
            HushMortemClient.LOGGER.warn("Could not write {}", file, e);
        }
    }
}
