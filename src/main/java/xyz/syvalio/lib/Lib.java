package xyz.syvalio.lib;

import net.fabricmc.api.ModInitializer;

/**
 * Main mod initializer for NLib — a library mod.
 * No functionality here; this mod only provides APIs for other mods to use.
 */
public class Lib implements ModInitializer {

    /**
     * Left empty on purpose: Nlib is filled only by the client initializer, so calling any Nlib
     * accessor from here would throw.
     */
    @Override
    public void onInitialize() {
        // NLib is a library mod — no functionality is registered here.
        // All APIs are provided for other mods to consume via Nlib.
    }
}
