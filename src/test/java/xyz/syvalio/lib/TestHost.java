package xyz.syvalio.lib;

import java.nio.file.Files;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_11905;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_364;

/**
 * Starts the stand-in client on a temporary game folder and loads NLib through fabric.mod.json,
 * once per test JVM, as the game does once per run.
 */
final class TestHost {

    static class_310 client;

    private TestHost() {
    }

    static class_310 start() throws Exception {
        // Only the first call builds the client and launches the mod. Later test classes get the
        // same client.
        if (client == null) {
            client = new class_310(Files.createTempDirectory("nlib-game").toFile(), 320, 240);
            FabricLauncher.launchClient();
        }
        return client;
    }

    static class_11909 at(double x, double y) {
        return new class_11909(x, y, 0);
    }

    static void type(class_364 element, String text) {
        // Sends one char input per UTF-16 unit, with no modifiers.
        text.chars().forEach(c -> element.method_25400(new class_11905(c, 0)));
    }
}
