/*
 * Checks the startup order. Every Nlib accessor throws IllegalStateException before the mod loads.
 * Launching the client through Fabric runs the main entry point and then the client one, after
 * which each accessor returns its mc121 implementation. Running the client initializer a second
 * time throws.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.client.LibClient;
import xyz.syvalio.lib.mc121.Mc121Client;
import xyz.syvalio.lib.mc121.Mc121GraphicsFactory;
import xyz.syvalio.lib.mc121.Mc121KeybindRegistry;
import xyz.syvalio.lib.mc121.Mc121TextFactory;
import xyz.syvalio.lib.mc121.Mc121WidgetFactory;

class LoadTest {

    @Test
    void fabricLoadsTheModAndNlibIsInitializedOnce(@TempDir java.nio.file.Path gameDir) throws Exception {
        for (Executable accessor : List.<Executable>of(Nlib::text, Nlib::graphics, Nlib::widgets, Nlib::keybinds, Nlib::client)) {
            assertThrows(IllegalStateException.class, accessor);
        }

        // The host client is built on a temporary game directory before launchClient, which
        // returns the entry points it ran, in order.
        new class_310(gameDir.toFile(), 320, 240);
        assertEquals(List.of("main xyz.syvalio.lib.Lib", "client xyz.syvalio.lib.client.LibClient"),
                FabricLauncher.launchClient());

        assertInstanceOf(Mc121TextFactory.class, Nlib.text());
        assertInstanceOf(Mc121GraphicsFactory.class, Nlib.graphics());
        assertInstanceOf(Mc121WidgetFactory.class, Nlib.widgets());
        assertInstanceOf(Mc121KeybindRegistry.class, Nlib.keybinds());
        assertInstanceOf(Mc121Client.class, Nlib.client());
        // Running the client initializer again throws IllegalStateException, so Nlib can be set up
        // only once.
        assertThrows(IllegalStateException.class, () -> new LibClient().onInitializeClient());
    }
}
