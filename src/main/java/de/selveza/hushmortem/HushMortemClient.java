/*
 * Client startup loads the one setting from its config file, then logs the value now in effect.
 */
package de.selveza.hushmortem;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entrypoint.
 */
public class HushMortemClient implements ClientModInitializer {

    public static final String MOD_ID = "hushmortem";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Runs before the log line so it reports the file's value rather than the default true.
        HushMortemConfig.load();
        LOGGER.info("Hush Mortem loaded (keep_death_sound={})", HushMortemConfig.keepDeathSound);
    }
}
