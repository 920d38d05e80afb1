/*
 * Mod entry point that logs when constructed, logs a second line when running on the client
 * distribution, and offers a helper for building identifiers under the mod's namespace.
 */
package com.ixdator;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(DurabilityHUD.MOD_ID)
public class DurabilityHUD {
    /**
     * Also serves as the logger name and as the modid of the client event subscriber, so changing
     * it changes both.
     */
    public static final String MOD_ID = "ixdator";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public DurabilityHUD() {
        LOGGER.info("DurabilityHUD initialized!");

        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            LOGGER.info("Client side detected - registering HUD");
        }
    }

    /**
     * Builds an identifier under this mod's namespace, so "hud" becomes ixdator:hud.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
