/*
 * Supplies Nlib with one newly constructed implementation of each of its five service interfaces
 * when the client initializes, so Nlib's static accessors return them from then on.
 */
package xyz.syvalio.lib.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.mc121.Mc121Client;
import xyz.syvalio.lib.mc121.Mc121GraphicsFactory;
import xyz.syvalio.lib.mc121.Mc121KeybindRegistry;
import xyz.syvalio.lib.mc121.Mc121TextFactory;
import xyz.syvalio.lib.mc121.Mc121WidgetFactory;

/**
 * Client initializer for NLib — a library mod.
 * Initializes the NLib API with the version-specific implementations.
 */
@Environment(EnvType.CLIENT)
public class LibClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Nlib.initialize throws IllegalStateException on a second call, so this must run only
        // once; until it has run, every Nlib accessor throws.
        Nlib.initialize(
                new Mc121TextFactory(),
                new Mc121GraphicsFactory(),
                new Mc121WidgetFactory(),
                new Mc121KeybindRegistry(),
                new Mc121Client()
        );
    }
}
