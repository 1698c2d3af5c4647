/*
 * Runs the client entrypoints through KnotClient.main, with fabric.gameDir set to a temporary
 * folder, and checks how keep_death_sound in config/hushmortem.properties is read into
 * HushMortemConfig and written back.
 */
package de.selveza.hushmortem;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HushMortemClientTest {

    @Test
    void startReadsTheSettingAndWritesItBack(@TempDir Path game) throws Exception {
        System.setProperty("fabric.gameDir", game.toString());
        Path file = game.resolve("config/hushmortem.properties");
        // With no file yet, the current value, true, is expected to be written out.
        HushMortemConfig.keepDeathSound = true;
        KnotClient.main(new String[0]);
        assertTrue(Files.readString(file).contains("keep_death_sound=true"));

        // Both a plain false and an unreadable value like yes are expected to end as false and be
        // rewritten as false.
        for (String text : new String[] {"false", "yes"}) {
            HushMortemConfig.keepDeathSound = true;
            Files.writeString(file, "keep_death_sound=" + text);
            KnotClient.main(new String[0]);
            assertFalse(HushMortemConfig.keepDeathSound);
            assertTrue(Files.readString(file).contains("keep_death_sound=false"));
        }

        // With a directory where the file was, the start is expected not to throw and to leave the
        // setting false.
        Files.delete(file);
        Files.createDirectory(file);
        KnotClient.main(new String[0]);
        assertFalse(HushMortemConfig.keepDeathSound);
    }
}
