/*
 * Forge mod entry class for the efrecruits id, whose constructor only logs a startup line through
 * the shared LOGGER that the compat classes also use.
 */
package com.example.efrecruits;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(EFRecruitsCompat.MOD_ID)
public class EFRecruitsCompat {
    public static final String MOD_ID = "efrecruits";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public EFRecruitsCompat() {
        LOGGER.info("EpicFight <-> Villager Recruits compat charge.");
    }
}
